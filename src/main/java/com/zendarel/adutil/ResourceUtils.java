/*
 * Looks up an Android resource id by type and name at run time, using reflection on the app's
 * generated R class.
 */
package com.zendarel.adutil;

import android.content.Context;

public class ResourceUtils {
    public static int getResourceId(Context context,String type,String name){
        int resid = 0 ;
        String packageName = context.getPackageName();
        try {
            Class<?> target = Class.forName(packageName + ".R");
            Class<?>[] classes = target.getClasses();
            Class<?> desireClass = null;

            //查找符合类型的类（寻找R文件中的内部类）
            for (int i=0;i<classes.length;i++){
                // Inner classes are named like pkg.R$layout, so the part after $ is compared with
                // type, for example "layout". Resource fields are static, so the object passed to
                // getInt is ignored.
                if (classes[i].getName().split("\\$")[1].equals(type)){
                    desireClass = classes[i];
                    break;
                }
            }
            //查找符合名字的资源
            if (desireClass != null)
                resid = desireClass.getField(name).getInt(desireClass);

        } catch (ClassNotFoundException e) {
            LogReporter.logCacheError(1,e.getMessage(),null);
        } catch (IllegalArgumentException e) {
            LogReporter.logCacheError(1,e.getMessage(),null);
        } catch (SecurityException e) {
            LogReporter.logCacheError(1,e.getMessage(),null);
        } catch (IllegalAccessException e) {
            LogReporter.logCacheError(1,e.getMessage(),null);
        } catch (NoSuchFieldException e) {
            LogReporter.logCacheError(1,e.getMessage(),null);
        }

        // The result stays 0 when no inner class matches type, when no field matches name, or when
        // reflection fails. Every failure except an unmatched type is logged.
        return resid;
    }
}
