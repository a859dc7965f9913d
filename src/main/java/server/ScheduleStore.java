package server;

import java.util.List;

public interface ScheduleStore {
    /**
     * ownerId is a long and the two versions are ints, so keep the argument order exact.
     */
    y8.q_2 createSchedule(String type, long ownerId, String targetId, int version, int dataVersion);

    int countSchedules();

    y8.b_2 getSchedule();

    List listSchedules();

    y8.q_2 updateSchedule(String id, long cardId, String targetId, int version, int dataVersion);

    void refreshSchedule();
}
