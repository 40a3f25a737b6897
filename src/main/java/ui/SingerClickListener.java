/*
 * Click handler for a singer card that hands the singer's name to MainActivity's loadFragment; the
 * adapter's context must be a MainActivity or the cast fails.
 */
package ui;

import android.view.View;

import com.zentabex.tamilhits.MainActivity;

public class SingerClickListener implements View.OnClickListener {
        public final SingerAdapter adapter;
        public final String name;

        public SingerClickListener(SingerAdapter adapter, String name){
            this.adapter = adapter;
            this.name = name;
        }
        @Override
        public void onClick(View v) {
            ((MainActivity) adapter.context).loadFragment(name);
        }

}
