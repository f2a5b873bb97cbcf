/*
 * Plays a narrated slide show chosen by the CONTENT_TYPE string extra. onCreate fills two parallel
 * lists, one of drawable ids and one of raw sound ids, sets the title for most topics, and stores
 * the last valid index in totalImgs. A delayed post then shows slide zero. The Next and Previous
 * buttons move counter by one and call showImage, which draws the slide, plays its sound and has
 * checkEnable relabel and enable the buttons. Stepping past the last index finishes the activity,
 * so Next doubles as Close, and imgStepClick opens the current slide full screen.
 */
package com.torbevio.aifmobilekunji;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SlideShowActivity extends PopMenuActivity {

	private ImageView img;
    /**
     * Topic key read from the launching intent; a value that matches none of the branches in
     * onCreate leaves both lists empty.
     */
    private String CONTENT_TYPE = "";
    Button btnNext, btnPrev;
    PlaySound mp;
    private final Handler handler = new Handler();
    /**
     * Index of the slide on screen; Next and Previous change it by one before showImage checks it
     * against totalImgs.
     */
    private int counter = 0;
    // index of the last slide
    private int totalImgs = 0;
    /**
     * Parallel lists indexed by counter: entry i of arrImage is drawn while entry i of arrSound
     * plays. Each branch must therefore add them in matching order, with at least totalImgs + 1
     * entries in each.
     */
    private ArrayList<Integer> arrImage = new ArrayList<Integer>();
    private ArrayList<Integer> arrSound = new ArrayList<Integer>();
	
	@Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);       

        setContentView(R.layout.slideshow);
        setMenu();

        mp = new PlaySound(this);

        img = (ImageView)findViewById(R.id.imgSlide);
        TextView txtTitle = (TextView)findViewById(R.id.txtTitle);

        ImageView imgTitle = (ImageView)findViewById(R.id.imgTitle);

        btnNext = (Button)findViewById(R.id.btnNextATMStep);
        btnPrev = (Button)findViewById(R.id.btnPrevATMStep);

        // Both buttons stay disabled until checkEnable runs after slide zero appears, so no step
        // can happen during the one-second wait.
        btnNext.setEnabled(false);
        btnPrev.setEnabled(false);

        // Each branch below must set totalImgs to one less than the number of images it adds,
        // because showImage treats it as an inclusive upper index; SAVINGS, for example, adds four
        // drawables and sets 3.
        CONTENT_TYPE = getIntent().getExtras().getString("CONTENT_TYPE");

        if(CONTENT_TYPE.equals("EMPLOYMENT")){

            counter = 0;

            totalImgs = 3;

            arrImage.add(R.drawable.modules_emp_0);
            arrImage.add(R.drawable.modules_emp_1);
            arrImage.add(R.drawable.modules_emp_2);
            arrImage.add(R.drawable.modules_emp_3);

            arrSound.add(R.raw.click);
            arrSound.add(R.raw.click);
            arrSound.add(R.raw.click);
            arrSound.add(R.raw.click);
        }
        else if(CONTENT_TYPE.equals("EMPLOYMENT_FULL")){

            counter = 0;

            totalImgs = 0;

            arrImage.add(R.drawable.modules_emp_00);

            arrSound.add(R.raw.click);
        }
        else if(CONTENT_TYPE.equals("EMPLOYMENT_AND_EARNINGS")){

            // From this topic on, each branch replaces the title icon and text; the two EMPLOYMENT
            // branches leave whatever the layout shows.
            imgTitle.setImageResource(R.drawable.quiz_icon_earnings);
            txtTitle.setText("EMPLOYMENT & EARNINGS");

            counter = 0;

            totalImgs = 2;

            arrImage.add(R.drawable.employment1);
            arrImage.add(R.drawable.employment2);
            arrImage.add(R.drawable.employment3);

            arrSound.add(R.raw.earning1);
            arrSound.add(R.raw.earning2);
            arrSound.add(R.raw.earning3);
        }
        else if(CONTENT_TYPE.equals("SAVINGS")){

            imgTitle.setImageResource(R.drawable.quiz_icon_savings);
            txtTitle.setText("SAVINGS");

            counter = 0;

            totalImgs = 3;

            arrImage.add(R.drawable.saving1);
            arrImage.add(R.drawable.saving2);
            arrImage.add(R.drawable.saving3);
            arrImage.add(R.drawable.saving4);

            arrSound.add(R.raw.saving1);
            arrSound.add(R.raw.saving2);
            arrSound.add(R.raw.saving3);
            arrSound.add(R.raw.saving4);
        }
        else if(CONTENT_TYPE.equals("SPENDINGS")){

            imgTitle.setImageResource(R.drawable.quiz_icon_spending);
            txtTitle.setText("SPENDINGS");

            counter = 0;

            totalImgs = 2;

            arrImage.add(R.drawable.spending1);
            arrImage.add(R.drawable.spending2);
            arrImage.add(R.drawable.spending3);

            arrSound.add(R.raw.spending1);
            arrSound.add(R.raw.spending2);
            arrSound.add(R.raw.spending3);
        }
        else if(CONTENT_TYPE.equals("FINANCIAL_PLANNING")){

            imgTitle.setImageResource(R.drawable.quiz_icon_fl);
            txtTitle.setText("FINANCIAL PLANNING");

            counter = 0;

            totalImgs = 4;

            arrImage.add(R.drawable.financial1);
            arrImage.add(R.drawable.financial2);
            arrImage.add(R.drawable.financial3);
            arrImage.add(R.drawable.financial4);
            arrImage.add(R.drawable.financial5);

            arrSound.add(R.raw.planning1);
            arrSound.add(R.raw.planning2);
            arrSound.add(R.raw.planning3);
            arrSound.add(R.raw.planning4);
            arrSound.add(R.raw.planning5);
        }
        else if(CONTENT_TYPE.equals("BORROWING")){

            imgTitle.setImageResource(R.drawable.quiz_icon_borrowings);
            txtTitle.setText("BORROWING");

            counter = 0;

            totalImgs = 2;

            arrImage.add(R.drawable.borrowing1);
            arrImage.add(R.drawable.borrowing2);
            arrImage.add(R.drawable.borrowing3);

            arrSound.add(R.raw.borrowing1);
            arrSound.add(R.raw.borrowing2);
            arrSound.add(R.raw.borrowing3);
        }
        else if(CONTENT_TYPE.equals("INFLATION")){

            imgTitle.setImageResource(R.drawable.quiz_icon_inflation);
            txtTitle.setText("INFLATION");

            counter = 0;

            totalImgs = 3;

            arrImage.add(R.drawable.inflation1);
            arrImage.add(R.drawable.inflation2);
            arrImage.add(R.drawable.inflation3);
            arrImage.add(R.drawable.inflation4);

            arrSound.add(R.raw.inflation1);
            arrSound.add(R.raw.inflation2);
            arrSound.add(R.raw.inflation3);
            arrSound.add(R.raw.inflation4);
        }
        else if(CONTENT_TYPE.equals("JAN_DHAN")){
            // Scheme topics collapse the llTitle row with GONE, so it takes no space, and also
            // hide the title icon.
            LinearLayout ll = (LinearLayout)findViewById(R.id.llTitle);
            ll.setVisibility(View.GONE);

            imgTitle.setImageResource(R.drawable.quiz_icon_inflation);
            imgTitle.setVisibility(View.GONE);
            txtTitle.setText("PRADHAN MANTRI JAN DHAN YOJNA");

            counter = 0;

            totalImgs = 1;

            arrImage.add(R.drawable.jan_dhan1);
            arrImage.add(R.drawable.jan_dhan2);

            arrSound.add(R.raw.click);
            arrSound.add(R.raw.click);
        }
        else if(CONTENT_TYPE.equals("JEEVAN_JYOTI")){
            LinearLayout ll = (LinearLayout)findViewById(R.id.llTitle);
            ll.setVisibility(View.GONE);

            imgTitle.setImageResource(R.drawable.quiz_icon_inflation);
            imgTitle.setVisibility(View.GONE);
            txtTitle.setText("PRADHAN MANTRI JEEVAN JYOTI BIMA YOJNA");

            counter = 0;

            totalImgs = 0;

            arrImage.add(R.drawable.jeevan_jyoti);

            arrSound.add(R.raw.click);
            arrSound.add(R.raw.click);
        }
        else if(CONTENT_TYPE.equals("SURAKSHA_BIMA")){
            LinearLayout ll = (LinearLayout)findViewById(R.id.llTitle);
            ll.setVisibility(View.GONE);

            imgTitle.setImageResource(R.drawable.quiz_icon_inflation);
            imgTitle.setVisibility(View.GONE);
            txtTitle.setText("PRADHAN MANTRI SURAKSHA BIMA YOJNA");

            counter = 0;

            totalImgs = 0;

            arrImage.add(R.drawable.suraksha_bima);

            arrSound.add(R.raw.click);
        }else if(CONTENT_TYPE.equals("ATAL_PENSION")){
            LinearLayout ll = (LinearLayout)findViewById(R.id.llTitle);
            ll.setVisibility(View.GONE);

            imgTitle.setImageResource(R.drawable.quiz_icon_inflation);
            imgTitle.setVisibility(View.GONE);
            txtTitle.setText("ATAL PENSION YOJNA");

            counter = 0;

            totalImgs = 0;

            arrImage.add(R.drawable.scheme_atal_pension_1);

            arrSound.add(R.raw.click);
        }
        else{
            counter = 0;

            totalImgs = 0;
        }

        // The Handler is created on the main thread with the activity, so the first slide is drawn
        // and voiced on that thread after a one-second delay.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                showImage();
            }
        }, 1000);

        btnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // There is no upper bound here on purpose: reaching totalImgs + 1 is how showImage
                // knows to finish, which is what the Close label promises.
                counter++;
                showImage();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This cannot go below zero, because checkEnable disables this button whenever
                // counter is 0.
                counter--;
                showImage();
            }
        });

    }

    /**
     * Opens the slide currently shown in FullImage, passing its drawable id under IMAGE_ID. It
     * reads counter, so it matches what showImage last drew; the public (View) signature is the
     * form an XML onClick handler needs.
     */
    public void imgStepClick(View view) {

        Bundle b = new Bundle();

        Intent i = new Intent(getApplicationContext(), FullImage.class);

        b.putInt("IMAGE_ID", arrImage.get(counter));

        i.putExtras(b);

        startActivity(i);
    }

    /**
     * Valid indices run from 0 to totalImgs inclusive. For SPENDINGS (totalImgs 2), counters 0, 1
     * and 2 show slides, and 3 closes the screen.
     */
    private void showImage(){

        if(counter <= totalImgs){

            img.setImageResource(arrImage.get(counter));
            // The sound id at the same index as the image goes to PlaySound together with this
            // activity.
            mp.play(this, arrSound.get(counter));

            // Button state is updated only while a slide is shown; after finish() no buttons need
            // updating.
            checkEnable();
        }
        else{
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here as well as in onStop ensures no sound outlives the activity, and a first
        // slide still pending is dropped with it.
        handler.removeCallbacksAndMessages(null);
        mp.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Silences narration whenever the activity stops being visible; nothing in this class
        // replays it on return until a button calls showImage again.
        mp.stop();
    }

    /**
     * Two passes decide the button state. The first sets labels from the position: last slide,
     * first slide or middle. The second then overrides the cases the first gets wrong or repeats.
     */
    private void checkEnable(){

        // On the last slide Next reads Close, because one more press pushes counter past totalImgs
        // and showImage finishes.
        if(counter == totalImgs){
            btnNext.setText("Close");
            btnPrev.setEnabled(true);
            btnNext.setEnabled(true);
        }
        else if(counter == 0){
            btnNext.setText("Next");
            btnPrev.setEnabled(false);
            btnNext.setEnabled(true);
        }
        else{
            btnNext.setText("Next");
            btnPrev.setEnabled(true);
            btnNext.setEnabled(true);
        }

        // Corrects the single-slide case. With totalImgs 0 and counter 0, the first pass takes the
        // counter == totalImgs branch and enables Previous, so it is disabled again here, leaving
        // Close as the only action.
        if(totalImgs == 0) {
            btnNext.setText("Close");
            btnPrev.setEnabled(false);
        }
        else if(counter == 0){
            btnNext.setText("Next");
            btnPrev.setEnabled(false);
        }
    }
}
