/*
 * Parses literal JSON strings with a plain Gson instance and checks the resulting bean fields. It
 * covers server keys that differ from the Java field names, values left in place when a key is
 * absent, and value equality of a parsed response.
 */
package app.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import java.util.Collections;
import org.junit.Test;

/** Server answers in JSON, parsed into the app.dto beans as the Retrofit Gson converter does. */
public class DtoJsonTest {

    /**
     * A default Gson with no custom adapters or naming policy, so any key-to-field mapping must
     * come from the bean classes themselves.
     */
    private final Gson gson = new Gson();

    @Test
    public void appConfigReadsServerKeysAndKeepsDefaultsForAbsentOnes() {
        AppConfig config = gson.fromJson("{\"forgotPasswordUrl\":\"https://x/forgot\","
                + "\"isEmailPreferncesFeatureAvailable\":\"true\",\"absoluteSesionTimeOut\":900,"
                + "\"clientSessionTimeOut\":300}", AppConfig.class);

        assertEquals("https://x/forgot", config.forgotPasswordUrl);
        // The value stays the string "true"; it is not turned into a boolean.
        assertEquals("true", config.emailPreferencesFeatureAvailable);
        assertEquals(900, config.absoluteSessionTimeOut);
        assertEquals(300, config.clientSessionTimeOut);
        // keys the server did not send keep their markers
        assertEquals(-1, config.selectToContinueTimeOut);
        assertNull(config.fsaStoreUrl);
        // Absent collections come back empty rather than null, so callers can iterate without a
        // null check.
        assertTrue(config.apiKeys.isEmpty());
        assertTrue(config.links.isEmpty());
    }

    @Test
    public void aiClaimStatusWithoutOptionalPartsParsesThemAsNull() {
        // This JSON omits line items and the processing error, so both should parse as null.
        String json = "{\"AiClaimId\":\"42\",\"Dependents\":[],\"MileageRates\":[],\"Status\":\"Processing\",\"Version\":\"1\"}";
        AiClaimStatusResponse response = gson.fromJson(json, AiClaimStatusResponse.class);

        assertEquals("42", response.getAiClaimId());
        assertEquals("Processing", response.getStatus());
        assertNull(response.getLineItems());
        assertNull(response.getProcessingError());
        // Two parses of the same JSON compare equal, so the response has value equality, not
        // identity.
        assertEquals(response, gson.fromJson(json, AiClaimStatusResponse.class));
        // an empty list of line items is another answer than none
        AiClaimStatusResponse withEmptyItems = new AiClaimStatusResponse("42", Collections.emptyList(),
                Collections.emptyList(), null, Collections.emptyList(), null, "Processing", null, "1");
        // The constructor takes nine fields in order. Filling line items with an empty list must
        // make it differ from the parsed response, whose line items are null.
        assertNotEquals(response, withEmptyItems);
    }
}
