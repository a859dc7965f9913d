/*
 * Declares file import returning an untyped Single.
 */
package server;

import java.text.ParseException;
import java.util.List;

public interface Importer {
    io.reactivex.rxjava3.core.Single importFile(String filename, String locationField);

    /**
     * Throws the checked ParseException, so every caller must catch or declare it.
     */
    void parseRecords(List documents) throws ParseException;
}
