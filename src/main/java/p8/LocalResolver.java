package p8;

import com.elrifen.framework.comm.Request;
import com.elrifen.framework.comm.Response;
import com.elrifen.framework.comm.ResponseResolver;

/**
 * Resolves a LocalRequest by running it on the calling thread.
 */
public class LocalResolver implements ResponseResolver {

    @Override
    public Response resolve(Request request) {
        return ((LocalRequest) request).execute();
    }
}
