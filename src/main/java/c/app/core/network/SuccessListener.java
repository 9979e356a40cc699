package c.app.core.network;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import c.app.core.util.DatabaseHelper;

import com.android.volley.Response;
import com.work.vpnsecurity.Activity.WET_SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class SuccessListener implements Response.Listener<String> {

    public WET_SplashActivity activity;

    public SuccessListener(WET_SplashActivity activity) {
        this.activity = activity;
    }

    // The reply is a JSON array of the adview table's values. It replaces the stored row; a reply
    // that is not such an array leaves the row as it was.
    @Override
    public void onResponse(String response) {
        ContentValues row = new ContentValues();
        try {
            JSONArray values = new JSONArray(response);
            for (int i = 0; i < DatabaseHelper.COLUMNS; i++) {
                row.put("config" + i, values.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
        db.delete("adview", null, null);
        db.insert("adview", null, row);
        activity.loadAdConfig();
    }

}
