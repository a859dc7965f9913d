/*
 * Declares one record creation from eight parameters, two of them long icon ids and three of them
 * ints, returning an untyped Single.
 */
package server;

public interface RecordCreator {
    io.reactivex.rxjava3.core.Single createRecord(String title, long activeIconId, long inactiveIconId, int entityId, String iconUrl, String iconAltText, int entityType1, int entityType2);
}
