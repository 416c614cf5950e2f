// Replacement for xUtils' entry point x: the application context, databases by name and the http manager.
package org.xutils;

import android.app.Application;

import org.xutils.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

public final class x {
    private static Application app;
    private static final Map<String, DbManager> dbs = new HashMap<>();
    private static HttpManager http;

    private x() {
    }

    public static Application app() {
        return app;
    }

    public static synchronized DbManager getDb(DbManager.DaoConfig config) {
        DbManager db = dbs.get(config.dbName);
        if (db == null) {
            db = new DbManager(config);
            dbs.put(config.dbName, db);
        }
        return db;
    }

    public static synchronized HttpManager http() {
        if (http == null) http = new HttpManager();
        return http;
    }

    public static class Ext {
        public static void init(Application application) {
            app = application;
        }
    }
}
