/*
 * Maps a list of carrier results into LabeledText entities on top of the shared base result
 * mapper. mapInput casts its input to a List and passes it to mapList; if the caught mapper
 * exception escapes, it returns null instead. In mapList the flag and step variables always take
 * the same path. Each element therefore yields one entity carrying its label, its value as the
 * title, its code and its description, kept in input order.
 */
package app.mapper;

import app.carrier.CarrierResult;
import app.mapping.BaseResultMapper;

import com.elrifen.d_entity.bean.LabeledText;
import com.elrifen.ezreceipts.a_framework.storage.mappers.pick_and_process.HealthPlanCarriersResultToEntityResultMapper$Exception;

import java.util.ArrayList;
import java.util.List;

public final class CarrierResultMapper extends BaseResultMapper {
    @Override
    public Object mapInput(Object input) {
        try {
            // A null input reaches mapList, which returns an empty list rather than null.
            return this.mapList((List) input);

        } catch (HealthPlanCarriersResultToEntityResultMapper$Exception exception) {
            return null;
        }
    }

    // Copies every carrier result into a new entity.
    protected List mapList(List results) {
        List mapped = new ArrayList<>();
        if (results != null) {
            // A null element is cast to null and then fails with a NullPointerException at
            // getLabel.
            for (Object element : results) {
                // Trace: guard parses to 0, so current is the element and step becomes 4, then 0,
                // with state "0". The label is set and step becomes 9, then the title and code are
                // set. Counter becomes 4, the description is set, and flag stays "0", so the
                // entity is added.
                String flag = "0";
                int guard = Integer.parseInt("0");
                CarrierResult result = null;
                String nextFlag = "2";
                int step;
                String state;
                CarrierResult current;
                if (guard != 0) {
                    step = 8;
                    state = "0";
                    current = null;
                } else {
                    current = (CarrierResult) element;
                    state = "2";
                    step = 4;
                }
                int counter = 0;
                if (step != 0) {
                    state = "0";
                    result = current;
                    step = 0;
                } else {
                    step += 11;
                }
                LabeledText entity = new LabeledText();
                if (Integer.parseInt(state) != 0) {
                    step += 9;
                } else {
                    entity.setLabel(result.getLabel());
                    step += 9;
                    state = "2";
                }
                if (step != 0) {
                    entity.setTitle(result.getValue());
                    state = "0";
                } else {
                    counter = step + 12;
                }
                if (Integer.parseInt(state) != 0) {
                    counter += 12;
                    nextFlag = state;
                } else {
                    entity.setCode(result.getCode());
                    counter += 4;
                }
                if (counter != 0) {
                    entity.setDescription(result.getDescription());
                } else {
                    flag = nextFlag;
                }
                if (Integer.parseInt(flag) != 0) {
                    continue;
                }
                mapped.add(entity);
            }
        }
        return mapped;
    }
}
