package server;

import java.text.ParseException;
import java.util.List;

public interface Importer {
    y8.q_2 importFile(String filename, String locationField);

    /**
     * parseRecords declares ParseException, which every caller must handle.
     */
    void parseRecords(List documents) throws ParseException;
}
