// Stand-in for QMUI arch QMUIActivity (com.qmuiteam:arch, not served): an AppCompatActivity base.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
