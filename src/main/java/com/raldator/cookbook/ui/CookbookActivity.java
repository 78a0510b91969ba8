package com.raldator.cookbook.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Entry of the cookbook: opens the recipe grid.
 */
public class CookbookActivity {

    /**
     * This class is no activity; it opens CookbookItemActivity, passing the string as "security".
     */
    public static void startActivity(Context context, String string) {
        Intent intent = new Intent(context, CookbookItemActivity.class);
        intent.putExtra("security", string);
        context.startActivity(intent);
    }
}
