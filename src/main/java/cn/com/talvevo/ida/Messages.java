/*
 * Looks up localized strings in the messages resource bundle, which is loaded once when the class
 * is initialized.
 */
package cn.com.talvevo.ida;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
    private static final String BUNDLE_NAME = "cn.com.talvevo.ida.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            System.out.println("MissingResourceException:" + e.getMessage());
            // A missing key is printed and returned between exclamation marks, so "title" becomes
            // "!title!".
            return '!' + key + '!';
        }
    }
}
