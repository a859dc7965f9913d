package factories;

import com.elrifen.d_entity.bean.HealthCareCardReceiptEntity;

import rx.Single;

public interface EntityFactory {
    /**
     * Returns a raw Single, which emits one value or one error.
     */
    Single create(HealthCareCardReceiptEntity receipt, String value);
}
