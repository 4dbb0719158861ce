// Stand-in for Unity's player activity (the host engine, not rebuilt): a plain Activity.
package com.aldadex.xiaomilibrary;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
