/*
 * CodeDao subclass whose getRequiredConverters declares no converter classes.
 */
package app.codefolder.dao;

import java.util.Collections;

import java.util.List;

public final class FolderDaoDefaults extends CodeDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
