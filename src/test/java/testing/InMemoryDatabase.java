/*
 * Gives tests an SQLite database held in memory, because a null name makes SQLiteOpenHelper open
 * one, and registers it under SQLiteOpenHelper. Its hooks are empty, so no tables exist until the
 * code that uses it creates them.
 */
package testing;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import locator.ServiceLocator;

import org.robolectric.RuntimeEnvironment;

/** Registers an in-memory database as the app's SQLiteOpenHelper (the DAOs create their tables). */
public final class InMemoryDatabase {

    private InMemoryDatabase() {}

    public static void register() {
        ServiceLocator.register(SQLiteOpenHelper.class, new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }
}
