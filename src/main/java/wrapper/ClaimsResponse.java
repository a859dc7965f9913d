package wrapper;

import com.elrifen.d_entity.bean.FlagPair;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Wraps what a volatile storage holds (null when nothing is cached), so a cached value can travel
 * through a Single, which cannot carry null.
 */
public class ClaimsResponse {

    private final Object value;

    /**
     * The emitter of one session-status subscriber, kept so that the same one is removed again.
     */
    private ObservableEmitter<FlagPair> emitter;

    public ClaimsResponse() {
        this.value = null;
    }

    public ClaimsResponse(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Object getData() {
        return value;
    }

    public ObservableEmitter<FlagPair> getEmitter() {
        return emitter;
    }

    public void setEmitter(ObservableEmitter<FlagPair> emitter) {
        this.emitter = emitter;
    }
}
