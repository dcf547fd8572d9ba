package cn.solsarix.sdk.base.ui.base;

/**
 * Data of one list row view; the type tells row kinds apart.
 */
public class ListBaseData<T> {

    public String getType() {
        // The runtime class name, so each subclass is its own type without overriding; renaming a
        // class changes it.
        return getClass().getName();
    }
}
