/*
 * Shows the user's stored weights as three line graphs: weight, body mass index from each weight
 * and height, and a body fat estimate, each with its highest, average and lowest value. onCreate
 * binds the views and click listeners, reads the sex from preferences and the records from the
 * database, then makes one pass over the records per graph. With no records it hides the
 * statistics and info buttons and shows a toast instead. The last BMI and body fat values are kept
 * as text for showInfoDialog, ads load only for non-premium users, and back returns to
 * HomeActivity.
 */
package dfmv.sevenworkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jjoe64.graphview.GraphView;

import dfmv.sevenworkout.WorkApp.App;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import app.ui.listeners.ImcImgClickListener;
import app.ui.listeners.ImcImgTapListener;
import app.ui.listeners.ImcImgFinishListener;
import app.ui.listeners.ImcImgDeleteDialogListener;
import app.ui.listeners.NoOpCallbackThird;

import models.UserRecord;

public class ImcImgActivity extends AppCompatActivity
{
    /**
     * Serves as the first list index, the empty-list size and the first x value of the weight and
     * BMI graphs.
     */
    public static final int ZERO = 0;

    /**
     * Set to 1 for "M" and 0 for "F". Any other stored value, including the "Nothing" default,
     * leaves the int default 0, so the body fat formula then treats the user like "F".
     */
    public int sexCode;
    public String sex;
    /**
     * Raw list of UserRecord items from getImcImgRecords. Each loop casts it to
     * ArrayList<UserRecord>.
     */
    public ArrayList records;
    public View imcInfoClickView;
    public View imgInfoClickView;
    public View deleteView;
    public View fabView;
    public TextView highImgView;
    public TextView avgImgView;
    public TextView liteImgView;
    public TextView highImcView;
    public TextView avgImcView;
    public TextView liteImcView;
    public TextView highWeightView;
    public TextView avgWeightView;
    public TextView liteWeightView;
    public AdView adViewTop;
    public AdView adViewBottom;
    public GraphView weightGraph;
    public double weightMin;
    public double weightMax;
    /**
     * Holds the running total of weights during the first loop, then is replaced by the mean.
     */
    public double weightSum;
    /**
     * After the loops these hold the last record's rounded BMI and body fat as text. They stay
     * null when there are no records.
     */
    public String imcText;
    public String imgText;

    public Button imcInfoButton;
    public Button imgInfoButton;

    public GraphView imcGraph;
    public GraphView imgGraph;

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imc_img);
        // The lookups go through the decor view, so they must come after setContentView has
        // inflated the layout.
        View root = getWindow().getDecorView();
        weightGraph = root.findViewById(R.id.graph);
        imcGraph = root.findViewById(R.id.graphImc);
        imgGraph = root.findViewById(R.id.graphImg);

        TextView weightTitle = root.findViewById(R.id.tvWeight);
        TextView imcTitle = root.findViewById(R.id.tvIMC);
        TextView imgTitle = root.findViewById(R.id.tvIMG);

        imcInfoButton = root.findViewById(R.id.buttonInfoImc);
        imgInfoButton = root.findViewById(R.id.buttonInfoImg);

        avgWeightView = root.findViewById(R.id.tvMoyWeight);
        liteWeightView = root.findViewById(R.id.tvLiteWeight);
        highWeightView = root.findViewById(R.id.tvHighWeight);
        highImcView = root.findViewById(R.id.tvHighWeight2);
        avgImcView = root.findViewById(R.id.tvMoyWeight2);
        liteImcView = root.findViewById(R.id.tvLiteWeight2);
        highImgView = root.findViewById(R.id.tvHighWeight3);
        avgImgView = root.findViewById(R.id.tvMoyWeight3);
        liteImgView = root.findViewById(R.id.tvLiteWeight3);
        adViewTop = root.findViewById(R.id.adView);
        adViewBottom = root.findViewById(R.id.adView2);
        ImageView deleteButton = root.findViewById(R.id.ivDelDatas);

        // These use the same ids as imcInfoButton and imgInfoButton and the delete image, so they
        // refer to the same views.
        imcInfoClickView = root.findViewById(R.id.buttonInfoImc);
        imgInfoClickView = root.findViewById(R.id.buttonInfoImg);
        fabView = root.findViewById(R.id.floatingActionButton2);
        deleteView = root.findViewById(R.id.ivDelDatas);

        imcInfoClickView.setOnClickListener(new ImcImgClickListener(this));
        imgInfoClickView.setOnClickListener(new ImcImgTapListener(this));
        fabView.setOnClickListener(new ImcImgFinishListener(this));
        deleteView.setOnClickListener(new ImcImgDeleteDialogListener(this));

        sex = App.preferences.getString("userSex", "Nothing");
        if (sex.equals("M"))
        {
            sexCode = 1;
        }
        else if (sex.equals("F"))
        {
            sexCode = 0;
        }

        records = App.database.getImcImgRecords();

        // With no records the info buttons are hidden, so the dialogs that read imcText and
        // imgText are not offered while those fields are still unset.
        if (records.size() == ZERO)
        {
            App.showInfoToast(getResources().getString(R.string.forBegin));
            imcInfoButton.setVisibility(View.INVISIBLE);
            imgInfoButton.setVisibility(View.INVISIBLE);
            liteWeightView.setVisibility(View.INVISIBLE);
            highWeightView.setVisibility(View.INVISIBLE);
            avgWeightView.setVisibility(View.INVISIBLE);
            liteImcView.setVisibility(View.INVISIBLE);
            highImcView.setVisibility(View.INVISIBLE);
            avgImcView.setVisibility(View.INVISIBLE);
            liteImgView.setVisibility(View.INVISIBLE);
            highImgView.setVisibility(View.INVISIBLE);
            avgImgView.setVisibility(View.INVISIBLE);
        } else
            {
            SQLiteStatement fetchMinWeight = App.database.getReadableDatabase().compileStatement("SELECT MIN(userWeight) FROM imcImg");
            long minWeight = fetchMinWeight.simpleQueryForLong();
            fetchMinWeight.close();

            SQLiteStatement fetchMaxWeight = App.database.getReadableDatabase().compileStatement("SELECT MAX(userWeight) FROM imcImg");
            long maxWeight = fetchMaxWeight.simpleQueryForLong();
            fetchMaxWeight.close();

            // The database count is used to index the last record. The record at that position
            // supplies the age for the body fat formula.
            int lastOrder = App.database.getImcImgCount();

            UserRecord imcRec = (UserRecord)records.get(ZERO);
            UserRecord imcLast = (UserRecord)records.get(lastOrder-1);

            // Starting the minimum this high and the maximum at 0 lets the first record replace
            // both.
            weightMin = 10000;      // Начальное значение переменной
            weightMax=0.0;
            LineGraphSeries<DataPoint> line = new LineGraphSeries<>(new DataPoint[]{});

            int count = ZERO;
            for (UserRecord t : (ArrayList<UserRecord>)records)
            {
                double x = count;
                // The plotted value is rounded to one decimal: 72.46 gives 724.6, rounded to 725,
                // so 72.5. The sum, minimum and maximum use the unrounded weight.
                double y = Math.round(t.weight * 10) / 10.0;
                weightSum += t.weight;
                if (t.weight<weightMin)
                    weightMin = t.weight;
                if (t.weight>weightMax)
                    weightMax=t.weight;
                // Because the capacity equals the record count, no earlier point is pushed out.
                // The x values rise by one each pass, as appended points need.
                line.appendData(new DataPoint(x, y), false, records.size());
                count++;
            }

            weightGraph.addSeries(line);
            // Dividing the total by the record count turns weightSum into the mean; the list is
            // non-empty in this branch.
            weightSum=weightSum/records.size();
            // Values are shown to two decimals: 72.456 gives 7245.6, rounded to 7246, so 72.46.
            avgWeightView.setText(getResources().getString(R.string.moyWeight, String.valueOf(Math.round(weightSum * 100.0) / 100.0)));
            highWeightView.setText(getResources().getString(R.string.tvHighWeight, String.valueOf(Math.round(weightMax * 100.0) / 100.0)));
            liteWeightView.setText(getResources().getString(R.string.tvLiteWeight, String.valueOf(Math.round(weightMin * 100.0) / 100.0)));
            // The x axis is only the record position, so its labels are hidden.
            weightGraph.getGridLabelRenderer().setHorizontalLabelsVisible(false);

            lastOrder = App.database.getImcImgCount();

            imcRec = (UserRecord)records.get(ZERO);
            imcLast = (UserRecord)records.get(lastOrder-1);
            double imcAvg = 0.0;
            double imcMax = 0.0;
            double imcMin = 10000.0;    // Начальное значение переменной
            int imcCount = ZERO;
            LineGraphSeries<DataPoint> imcLoop = new LineGraphSeries<>();

            for (UserRecord t : (ArrayList<UserRecord>)records)
            {
                // BMI is weight over height in metres squared. The float expression evaluates as
                // ((h / 100) * h) / 100. For 70 and 175 that is 1.75 * 175 / 100 = 3.0625, and 70
                // / 3.0625 ≈ 22.86.
                double imc = t.weight / (t.heightCm / 100.0F * t.heightCm / 100.0F);
                imcAvg += imc;
                if (imc<imcMin)
                    imcMin = imc;
                if (imc>imcMax)
                    imcMax=imc;
                double x = imcCount;
                double y = imc;
                imcLoop.appendData(new DataPoint(x, y), false, records.size());
                imcCount++;
            }
            imcGraph.addSeries(imcLoop);
            imcAvg=imcAvg/records.size();
            avgImcView.setText(getResources().getString(R.string.moyImc, String.valueOf(Math.round(imcAvg * 100.0) / 100.0)));
            highImcView.setText(getResources().getString(R.string.tvHighImc, String.valueOf(Math.round(imcMax * 100.0) / 100.0)));
            liteImcView.setText(getResources().getString(R.string.tvLiteImc, String.valueOf(Math.round(imcMin * 100.0) / 100.0)));
            imcGraph.getGridLabelRenderer().setHorizontalLabelsVisible(false);

            lastOrder = App.database.getImcImgCount();

            imcRec = (UserRecord)records.get(ZERO);
            imcLast = (UserRecord)records.get(lastOrder-1);
            imcText = "";
            imgText = "";
            double imgAvg = 0.0;
            double imgMax = 0.0;
            double imgMin = 10000.0;    // Начальное значение переменной
            int imgCount = ZERO;
            LineGraphSeries<DataPoint> imgLoop = new LineGraphSeries<>();

            for (UserRecord t : (ArrayList<UserRecord>)records)
            {
                double imc = t.weight / (t.heightCm / 100.0F * t.heightCm / 100.0F);
                // Body fat estimate from the BMI, the latest record's age and the sex
                double img = (1.20 * imc) + (0.23 * imcLast.age) - (10.8 * sexCode) - 5.4;
                // With BMI 22.857, age 30 and sexCode 1, img = 27.43 + 6.9 - 10.8 - 5.4 ≈ 18.13.
                // Both text fields are overwritten on each pass, so after the loop they describe
                // the last record.
                imcText = String.valueOf(Math.round(imc * 100.0) / 100.0);
                imgText = String.valueOf(Math.round(img * 100.0) / 100.0);
                imgAvg += img;
                if (img<imgMin)
                    imgMin = img;
                if (img>imgMax)
                    imgMax=img;
                // Reduces to x = imgCount + 1, so this graph starts at x = 1 while the
                // weight and BMI graphs start at x = 0.
                double x = lastOrder+imgCount-lastOrder+1;
                double y = img;
                imgCount++;
                imgLoop.appendData(new DataPoint(x, y), false, records.size());
            }
            imgGraph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
            imgGraph.addSeries(imgLoop);
            // The mean uses the list size. Min and max start from the same 0 and 10000 bounds as
            // the other two passes.
            imgAvg=imgAvg/records.size();
            avgImgView.setText(getResources().getString(R.string.moyImg, String.valueOf(Math.round(imgAvg * 100.0) / 100.0)));
            highImgView.setText(getResources().getString(R.string.tvHighImg, String.valueOf(Math.round(imgMax * 100.0) / 100.0)));
            liteImgView.setText(getResources().getString(R.string.tvLiteImg, String.valueOf(Math.round(imgMin * 100.0) / 100.0)));
        }

        // Premium status is read on each onCreate, defaulting to false.
        Boolean isPremium = App.preferences.getBoolean("premiumUser", false);

        if (!isPremium)
        {
            // The ads SDK is initialised before either banner requests an ad. The callback passed
            // here is not otherwise used in this code.
            MobileAds.initialize(this, new NoOpCallbackThird());

            AdRequest.Builder adRequest = new AdRequest.Builder();
            AdRequest adRequest1 = adRequest.build();

            adViewTop.loadAd(adRequest1);

            AdRequest.Builder adRequest2 = new AdRequest.Builder();
            AdRequest adRequest3 = adRequest2.build();

            adViewBottom.loadAd(adRequest3);
        }
        else
        {
            // GONE rather than INVISIBLE, so the banners take no space in the layout for premium
            // users.
            adViewTop.setVisibility(View.GONE);
            adViewBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses the dialog by the id of the clicked view. Any other id opens nothing.
     */
    public final void showInfoDialog(final View v)
    {
        switch (v.getId())
        {
            case R.id.buttonInfoImc: {

                AlertDialog.Builder imcBuilder = new AlertDialog.Builder(this);
                AlertDialog imcDialog = imcBuilder.create();
                imcDialog.setTitle(getResources().getString(R.string.imcTitleAL));
                // The last record's BMI text is placed into the message string's format argument.
                imcDialog.setMessage(getResources().getString(R.string.imcInfoText, imcText));

                String dismissTxt = getResources().getString(R.string.ok);

                DialogInterface.OnClickListener l = new DismissInfoListener();

                imcDialog.setButton(AlertDialog.BUTTON_NEUTRAL, dismissTxt, l);
                imcDialog.show();

            }

            break;

            case R.id.buttonInfoImg: {

                AlertDialog.Builder imgBuilder = new AlertDialog.Builder(this);
                AlertDialog imgDialog = imgBuilder.create();
                imgDialog.setTitle(getResources().getString(R.string.imgTitleAL));

                // The message depends on the stored sex. For a value other than "M" or "F", no
                // message is set and only the title and button show.
                if (sex.equals("M")) {
                    imgDialog.setMessage(getResources().getString(R.string.imgMaleInfoText, imgText));
                } else if (sex.equals("F")) {
                    imgDialog.setMessage(getResources().getString(R.string.imgFemaleInfoText, imgText));
                }

                String dismissTxt = getResources().getString(R.string.ok);

                DialogInterface.OnClickListener l = new DismissImgInfoListener();

                imgDialog.setButton(AlertDialog.BUTTON_NEUTRAL, dismissTxt, l);
                imgDialog.show();
            }

            break;
        }
    }

    @Override
    public final void onBackPressed()
    {
        // After the default back handling finishes this activity, HomeActivity is started
        // explicitly, so back always lands there.
        super.onBackPressed();
        finish();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }
}
