/*
 * Subclass of JPush's JCommonService with no overrides, inheriting its behaviour unchanged.
 */
package com.tellezo.ssm.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
