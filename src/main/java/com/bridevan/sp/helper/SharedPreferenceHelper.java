/*
 * Builds a SecuritySharedPreference for a file name, first using reflection to reach the base
 * context's preferences-directory field. Because the external-storage flag is fixed false, the
 * preference is built with the same arguments and private mode on every path, and only the stderr
 * message or stack trace shows which path ran.
 */
package com.bridevan.sp.helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import com.bridevan.sp.SecuritySharedPreference;

import java.io.File;
import java.lang.reflect.Field;

public class SharedPreferenceHelper {
    /**
     * Throws so the class serves only as a holder of static methods.
     */
    private SharedPreferenceHelper() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    public static SecuritySharedPreference getFromsdcard(Context context,String fileName)
    {
        SecuritySharedPreference preference;
        try
        {
            // Reads the wrapper's private mBase field; a context that is not a ContextWrapper, or
            // a runtime lacking this field, throws and lands in the catch.
            Field field = ContextWrapper.class.getDeclaredField("mBase");
            field.setAccessible(true);
            Object obj = field.get(context);
            // getDeclaredField searches only the base context's own runtime class, not its
            // superclasses, so a subclass without this field also throws.
            field = obj.getClass().getDeclaredField("mPreferencesDir");
            field.setAccessible(true);
            Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            // the mount state is ignored: the sd card directory is never used
            boolean sdCardExist = false;
            String sdCardDir = Environment.getExternalStorageDirectory()+ "/bridevan_info_sec-market";
            if (sdCardExist)
            {
                File file = new File(sdCardDir);
                field.set(obj, file);

                preference = new SecuritySharedPreference(context, fileName, Context.MODE_PRIVATE);
            }
            else
            {

                preference = new SecuritySharedPreference(context, fileName, Context.MODE_PRIVATE);
                System.err.print("sd not exist");
            }
        }catch(Exception e)
        {
            e.printStackTrace();

            // Every failure yields the same preference as the else branch, so a non-null result is
            // always returned.
            preference = new SecuritySharedPreference(context, fileName, Context.MODE_PRIVATE);

        }
        return preference;
    }
}
