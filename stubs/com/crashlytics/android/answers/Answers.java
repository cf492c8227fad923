package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Answers analytics kit, which is not served here. It sends nothing.
 */
public class Answers extends Kit {
}
