package app.database;

import android.content.Context;

import app.database.greendao.DaoSession;

import com.jallatec.freighttransport.greendao.gen.DaoMaster;

/**
 * Holds the app's one greenDAO database, "freight.db". The application hands over its context at
 * start; the database is opened on the first getDaoSession() and closed by closeAll().
 */
public class DaoManager {

    private static final String DB_NAME = "freight.db";

    private static final DaoManager INSTANCE = new DaoManager();

    private Context context;
    private DaoMaster.DevOpenHelper helper;
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * A different context closes the database opened with the previous one.
     */
    public synchronized void setContext(Context context) {
        if (this.context != context) {
            closeAll();
        }
        this.context = context;
    }

    /**
     * Opens the database on first use; setContext must have been called before.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    public synchronized void closeAll() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
