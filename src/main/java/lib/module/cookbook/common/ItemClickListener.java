/*
 * Holds the activity passed in and, on each tap, shows an AlertDialog titled with the recipe name,
 * with its content as the message and an OK button that just closes it.
 */
package lib.module.cookbook.common;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.raldator.cookbook.bean.PicBean;

/**
 * Shows a tapped recipe, its name and text, in a dialog.
 */
public class ItemClickListener {
    public final Activity activity;

    public ItemClickListener(Activity activity) {
        this.activity = activity;
    }

    public void onItemClick(PicBean picBean) {
        new AlertDialog.Builder(activity)
                .setTitle(picBean.getName())
                .setMessage(picBean.getContent())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
