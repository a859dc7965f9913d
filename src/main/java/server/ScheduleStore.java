/*
 * Declares schedule creation and update as untyped Single calls taking a long id, a target, a
 * version and a data version. It adds synchronous count, list and refresh calls and a Completable
 * getter.
 */
package server;

import java.util.List;

public interface ScheduleStore {
    io.reactivex.rxjava3.core.Single createSchedule(String type, long ownerId, String targetId, int version, int dataVersion);

    int countSchedules();

    io.reactivex.rxjava3.core.Completable getSchedule();

    List listSchedules();

    io.reactivex.rxjava3.core.Single updateSchedule(String id, long cardId, String targetId, int version, int dataVersion);

    void refreshSchedule();
}
