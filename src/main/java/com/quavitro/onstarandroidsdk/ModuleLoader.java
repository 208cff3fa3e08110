/*
 * Starts optional modules by name. For each entry of moduleClassNames, in array order, it loads
 * the class by reflection, creates it through the no-argument constructor and calls onstarinit
 * with the activity, config and static info. An absent class is logged at debug level and skipped.
 */
package com.quavitro.onstarandroidsdk;

import android.app.Activity;
import android.util.Log;

import com.quavitro.base.OnstarModuleInit;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.util.OnstarStrings;

public class ModuleLoader {
  public static String[] moduleClassNames = new String[]{
      OnstarStrings.firebase_main_module,
      OnstarStrings.facebook_upload_logger,
      OnstarStrings.facebook_share_impl,
      "com.quavitro.onstarfirebase.OnstarFirebaseModule",
      "com.quavitro.onstarfacebook.OnstarFacebookShareImpl",
  };

  public static void initModules(Activity current, QuaviTroConfig sdkConfig, OnstarStaticInfo staticInfo) {
    for (String className : moduleClassNames) {
      try {
        Class<?> model = Class.forName(className);
        Log.d(OnstarAndroidSDK.logTag, OnstarStrings.model_factory_class_found +  className);
        // The cast assumes the class implements OnstarModuleInit. A ClassCastException, or any
        // runtime exception from onstarinit, is not caught here and ends the loop.
        OnstarModuleInit init = (OnstarModuleInit) model.newInstance();
        init.onstarinit(current, sdkConfig, staticInfo);
      } catch (ClassNotFoundException notFoundException) {
        Log.d(OnstarAndroidSDK.logTag, OnstarStrings.model_factory_class_not_found +  className);
      } catch (IllegalAccessException e) {
        Log.e(OnstarAndroidSDK.logTag, OnstarStrings.model_factory_illegal_access + className);
      } catch (InstantiationException e) {
        Log.e(OnstarAndroidSDK.logTag, OnstarStrings.model_factory_instantiation + className);
      }
    }
  }
}
