package server;

public interface RecordCreator {
    /**
     * Eight positional arguments with same-typed neighbours, so swapping any pair compiles
     * silently.
     */
    y8.q_2 createRecord(String title, long activeIconId, long inactiveIconId, int entityId, String iconUrl, String iconAltText, int entityType1, int entityType2);
}
