package p8;

import com.elrifen.framework.comm.EventType;
import com.elrifen.framework.comm.Request;
import com.elrifen.framework.comm.Response;

/**
 * A request that is served on the device: LocalResolver runs execute and its result is the
 * response.
 */
public abstract class LocalRequest extends Request {

    public LocalRequest(EventType eventType) {
        super(eventType);
    }

    public abstract Response execute();
}
