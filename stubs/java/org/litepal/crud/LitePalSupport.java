// Stands in for LitePal (org.litepal.android:core), written from the project's calls: the base
// class of the stored beans (ProfileBean, CancelAccountBean, ReportSaveBean, DeviceUpdateBean,
// ReportThumbBean, PDFFileBean) with save() and saveOrUpdate(...).
package org.litepal.crud;

/**
 * Base of a stored model: each object maps to one row of the table named after its class.
 */
public class LitePalSupport {
    /**
     * The row id (column id), 0 until saved. Not transient, so Gson carries it with the bean.
     */
    long baseObjId;

    /**
     * Inserts the object, or writes its own row again when it was saved or read before.
     */
    public boolean save() {
        return Mapper.save(this);
    }

    /**
     * Updates the rows matching the conditions (conditions[0] the where clause, the rest its ?
     * values) with this object's values, or saves it when none match. Without conditions, save().
     */
    public boolean saveOrUpdate(String... conditions) {
        return Mapper.saveOrUpdate(this, conditions);
    }
}
