/*
 * Deletes the session at the position captured at construction. It deletes the session's row from
 * seanceTable, removes it from the activity's list, notifies the adapter and toasts a
 * confirmation.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import models.Seance;
import dfmv.sevenworkout.MySeancesActivity;
import dfmv.sevenworkout.R;
import dfmv.sevenworkout.WorkApp.App;

public final class SeanceDeleteDialogListener implements DialogInterface.OnClickListener {
    public final MySeancesActivity mySeancesActivity;
    public final int position;

    public SeanceDeleteDialogListener(MySeancesActivity mySeancesActivity, int position) {
        this.mySeancesActivity = mySeancesActivity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // delete the seance
        Seance seance = mySeancesActivity.mSchemeAdapter.seances.get(position);
        SQLiteDatabase writableDatabase = App.database.getWritableDatabase();
        // The row is matched by the session id as a bound argument. The returned count is ignored,
        // so a missing row goes unnoticed.
        writableDatabase.delete("seanceTable", "idSeance = ?", new String[]{String.valueOf(seance.id)});
        writableDatabase.close();
        // This relies on the activity's list and the adapter's list sharing order. Later items
        // shift down by one.
        mySeancesActivity.seances.remove(position);
        mySeancesActivity.mSchemeAdapter.notifyItemRemoved(position);
        mySeancesActivity.mSchemeAdapter.notifyDataSetChanged();

        App.showInfoToast(mySeancesActivity.getResources().getString(R.string.seanceDeleted));
    }
}
