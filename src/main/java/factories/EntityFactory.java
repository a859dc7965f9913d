/*
 * Declares a factory that turns a receipt entity and a string into a raw, untyped Single.
 */
package factories;

import com.elrifen.d_entity.bean.HealthCareCardReceiptEntity;

import io.reactivex.rxjava3.core.Single;

public interface EntityFactory {
    Single create(HealthCareCardReceiptEntity receipt, String value);
}
