// Stands in for LitePal (org.litepal.android:core), written from the project's calls: the static
// entry points that WmsInitManager, ProfileDB, ReportThumbDB, PDFProvider, DeviceProvider,
// DeviceUpdatingActivity, ReportProvider and OfflineReportUploadService use.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Mapper;

import java.util.Collection;
import java.util.List;

/**
 * Static access to the database described by assets/litepal.xml.
 */
public class LitePal {

    /**
     * Keeps the context; the database is opened under it at first use.
     */
    public static void initialize(Context context) {
        Mapper.setContext(context);
    }

    /**
     * Starts a query; conditions[0] is the where clause, the rest its ? values.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Mapper.find(modelClass, null, null, null);
    }

    /**
     * Deletes the rows matching the conditions (all rows without any) and returns how many.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Mapper.delete(modelClass, conditions);
    }

    /**
     * Saves every object in one transaction.
     */
    public static <T extends LitePalSupport> void saveAll(Collection<T> collection) {
        Mapper.saveAll(collection);
    }

    public static int count(Class<?> modelClass) {
        return Mapper.count(modelClass);
    }
}
