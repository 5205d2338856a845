package app.codefolder.dao;

/**
 * Empty final subclass of CodeDao; it adds no members of its own.
 */
public final class FolderDaoDefaults extends CodeDao {
}
