/*
 * Lets the user type a short text, pick one of three languages and one of nine fonts, then either
 * a plain colour or one of twelve image textures, with a live preview, and hands the choices back
 * to the calling screen. onCreate wires every view to listeners that change shared fields
 * (languageIndex, fontIndex, fontPath, textureEnabled, textureIndex, textSize, selectedColor), and
 * those fields decide what renderPreview draws and what saveAndFinish returns. Choosing a language
 * reloads the nine static typefaces and clicks the first font button in code, so fontPath follows
 * the new language. In texture mode the text is drawn into a bitmap and filled with the texture;
 * otherwise a plain TextView shows it. The done button calls e on interstitialAd when one was
 * delivered; otherwise it finishes with result code 101.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import b2.e_2;
import b2.j_2;

import c.f_2;

import com.pelratec.tamilbirthdayposter.R;

import l5.s_2;
import l5.w_2;

import listeners.ColorPickedListener;

import q5.c_2;

import z6.g_2;

/**
 * Serves as the click listener for the done button and the nine font buttons, which onClick tells
 * apart by view id; texture buttons, style layout, colour button and seek bar get their own
 * anonymous listeners in onCreate.
 */
public class TextEditorActivity extends f_2 implements View.OnClickListener {

    /**
     * Static, so every instance of this activity shares one set. The language listener overwrites
     * all nine on each switch, and typeface N must load the same asset that case N of onClick
     * stores in fontPath, or the plain preview and the returned font disagree.
     */
    public static Typeface typefaceOne,typefaceTwo,typefaceThree,typefaceFour,typefaceFive,typefaceSix,typefaceSeven,typefaceEight,typefaceNine;

    public EditText textInput;
    /**
     * Each of the twelve buttons turns on texture mode and sets textureIndex to its own number, 1
     * to 12; their thumbnails are bound at the end of onCreate.
     */
    public ImageView textureButtonOne,textureButtonTwo,textureButtonThree,textureButtonFour,textureButtonFive,textureButtonSix,textureButtonSeven,textureButtonEight,textureButtonNine,textureButtonTen,textureButtonEleven,textureButtonTwelve;

    /**
     * Selection markers, one per texture button; selectedTextureLabel tracks the one currently
     * shown so that only a single marker is visible at a time.
     */
    public TextView textureLabelOne,textureLabelTwo,textureLabelThree,textureLabelFour,textureLabelFive,textureLabelSix,textureLabelSeven,textureLabelEight,textureLabelNine,textureLabelTen,textureLabelEleven,textureLabelTwelve;
    public ImageView colorButton;
    public TextView colorLabel,textureLabel;
    /**
     * Starts as R.color.black from resources; it goes back to the caller under "selectedcolor"
     * only when texture mode is off at save time.
     */
    public int selectedColor;
    public ImageView backgroundPreview;
    /**
     * Decoded afresh by renderPreview on each call; when textureIndex matches no case it keeps its
     * last value, or stays null before any texture was chosen.
     */
    public Bitmap textureBitmap;
    public LinearLayout styleLayout;
    public RadioButton englishRadio;
    public RadioGroup languageGroup;
    /**
     * previewText mirrors textInput on each edit, and every empty-text check plus saveAndFinish
     * reads previewText rather than the EditText.
     */
    public TextView fontButtonOne,fontButtonTwo,fontButtonThree,fontButtonFour,fontButtonFive,fontButtonSix,fontButtonSeven,fontButtonEight,fontButtonNine,previewText;
    /**
     * Null while no texture marker is shown; the colour button hides it and sets it back to null.
     */
    public TextView selectedTextureLabel;
    public TextView languageHelpText;
    public SeekBar sizeBar;
    public LinearLayout sizeBarLayout,styleDetailLayout;
    /**
     * Asset path relative to the assets folder, set by each font case in onClick; renderPreview
     * builds its Paint typeface from it and saveAndFinish returns it as "selectedfont".
     */
    public String fontPath;
    /**
     * Drawable id of the texture last drawn by renderPreview, returned as "selectedstyle" in
     * texture mode.
     */
    public int textureResId;
    /**
     * languageIndex is 1, 2 or 3 as set by the language listener; onClick sends any value other
     * than 1 or 2 to the third path. fontIndex 0 means no font button is highlighted yet, so the
     * first reset switch in onClick matches nothing.
     */
    public int languageIndex=1,fontIndex=0;
    /**
     * Chooses both the preview path (bitmap or TextView) and which extras saveAndFinish puts in
     * the result.
     */
    public Boolean textureEnabled=false;
    /**
     * textureIndex 0 means no texture chosen, so renderPreview decodes nothing. textSize is in
     * pixels for the bitmap Paint; it starts at 170, the style toggle sets 150 and the seek bar
     * maps its progress onto it.
     */
    public int textureIndex=0,textSize=170;

    /**
     * Null until the loader's h callback stores an object, and set back to null by f; the done
     * button checks it to pick its path.
     */
    public m2.a_2 interstitialAd;
    public String logTag ="adLog";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);


        // Starts the request before any view is bound; the result arrives later through the
        // callback, so a done tap made before h runs finds interstitialAd null and saves directly.
        m2.a_2.b(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new e_2(new e_2.a_2()), new m2.b_2() {
                    @Override
                    public void h(Object loadedAd) {
                        // The loaded object comes in as Object and is cast back to m2.a_2 before
                        // being kept.
                        interstitialAd = (m2.a_2) loadedAd;
                        Log.i(logTag, "onAdLoaded");
                        // Passes this activity into InterstitialContentCallback through c, so that
                        // callback holds a reference to this screen.
                        interstitialAd.c(new InterstitialContentCallback(TextEditorActivity.this));
                    }

                    @Override
                    public void f(j_2 adError) {
                        Log.d(logTag, adError.toString());
                        // Cleared on failure so the done button falls back to saveAndFinish
                        // instead of calling e.
                        interstitialAd = null;
                    }
                });


        // Find views & defaults
        selectedColor = getResources().getColor(R.color.black);
        // Routed through this activity's onClick, case R.id.done.
        ImageView doneButton = findViewById(R.id.done);
        doneButton.setOnClickListener(this);

        textureButtonOne = findViewById(R.id.textstyleone);
        textureButtonTwo = findViewById(R.id.textstyletwo);
        textureButtonThree = findViewById(R.id.textstylethree);
        textureButtonFour = findViewById(R.id.textstylefour);
        textureButtonFive = findViewById(R.id.textstylefive);
        languageHelpText = findViewById(R.id.languagehelptext);
        textureButtonSix = findViewById(R.id.textstylesix);
        textureButtonSeven = findViewById(R.id.textstyleseven);
        textureButtonEight = findViewById(R.id.textstyleeight);
        textureButtonNine = findViewById(R.id.textstylenine);
        textureButtonTen = findViewById(R.id.textstyleten);
        textureButtonEleven = findViewById(R.id.textstyleeleven);
        textureButtonTwelve = findViewById(R.id.textstyletwelve);
        colorButton = findViewById(R.id.color);
        colorLabel = findViewById(R.id.colorbg);
        textureLabel = findViewById(R.id.texturebgmain);
        languageGroup = findViewById(R.id.radiolayout);
        englishRadio = findViewById(R.id.english);
        sizeBarLayout = findViewById(R.id.sizebarlayout);
        sizeBar = findViewById(R.id.sizebar);
        previewText = findViewById(R.id.selected_text);
        backgroundPreview = findViewById(R.id.texturebg);
        fontButtonOne = findViewById(R.id.textone);
        fontButtonTwo = findViewById(R.id.texttwo);
        fontButtonThree = findViewById(R.id.textthree);
        fontButtonFour = findViewById(R.id.textfour);
        fontButtonFive = findViewById(R.id.textfive);
        fontButtonSix = findViewById(R.id.textsix);
        fontButtonSeven = findViewById(R.id.textseven);
        fontButtonEight = findViewById(R.id.texteight);
        fontButtonNine = findViewById(R.id.textnine);
        styleLayout = findViewById(R.id.style_layout);
        styleDetailLayout = findViewById(R.id.style_detail_layout);
        textureLabelOne = findViewById(R.id.textstyleonebg);
        textureLabelTwo = findViewById(R.id.textstyletwobg);
        textureLabelThree = findViewById(R.id.textstylethreebg);
        textureLabelFour = findViewById(R.id.textstylefourbg);
        textureLabelFive = findViewById(R.id.textstylefivebg);
        textureLabelSix = findViewById(R.id.textstylesixbg);
        textureLabelSeven = findViewById(R.id.textstylesevenbg);
        textureLabelEight = findViewById(R.id.textstyleeightbg);
        textureLabelNine = findViewById(R.id.textstyleninebg);
        textureLabelTen = findViewById(R.id.textstyletenbg);
        textureLabelEleven = findViewById(R.id.textstyleelevenbg);
        textureLabelTwelve = findViewById(R.id.textstyletwelvebg);
        textInput = findViewById(R.id.editortext);

        // All nine font buttons share this activity as listener; onClick tells them apart by id
        // and uses fontIndex to drop the previous highlight.
        fontButtonOne.setOnClickListener(this);
        fontButtonTwo.setOnClickListener(this);
        fontButtonThree.setOnClickListener(this);
        fontButtonFour.setOnClickListener(this);
        fontButtonFive.setOnClickListener(this);
        fontButtonSix.setOnClickListener(this);
        fontButtonSeven.setOnClickListener(this);
        fontButtonEight.setOnClickListener(this);
        fontButtonNine.setOnClickListener(this);

        // Keeps the preview in step with each edit; only onTextChanged does work.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // renderPreview reads textInput itself, which already holds the new text when
                // onTextChanged runs, so the bitmap shows the latest edit.
                if(textureEnabled) renderPreview();
                // Updated even while hidden in texture mode, because the empty-text checks and the
                // returned "text" extra read previewText.
                previewText.setText(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        // Maps the checked button's position to a language: position 0 English, 1 Tamil, 2 Telugu,
        // so the order of the group's children in the layout decides the mapping.
        languageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Get reference to the particular
                // radio button that is selected
                // from the radio group
                View checkedButton = languageGroup.findViewById(checkedId);

                // We can now perform any actions
                // with this variable
                int index = languageGroup.indexOfChild(checkedButton);

                // A position that matches no case, such as -1 when the checked id finds no child,
                // leaves language, fonts and preview as they were.
                switch (index) {
                    case 0: {
                        Toast.makeText(TextEditorActivity.this, "English Selected", Toast.LENGTH_SHORT).show();
                        // Only this branch is wrapped in try, so here a failing asset load stops
                        // the rest of the branch and is just printed; in the other two branches
                        // the exception leaves the listener.
                        try {
                            // Must be set before performClick, because the click runs onClick at
                            // once and onClick reads languageIndex to pick the English asset for
                            // fontPath.
                            languageIndex=1;
                           // Runs onClick for the first font button: it is highlighted and
                           // fontPath becomes the first English font, whatever font was chosen
                           // before.
                           fontButtonOne.performClick();
                            textInput.setHint("Enter your text here");
                            languageHelpText.setText("Please use English Keyboard");
                            // Slots one to nine load the same English assets that cases textone to
                            // textnine put in fontPath.
                            typefaceOne = Typeface.createFromAsset(getAssets(), "fonts/english_kanit.ttf");
                            typefaceTwo = Typeface.createFromAsset(getAssets(), "fonts/english_shrikhand.ttf");
                            typefaceThree = Typeface.createFromAsset(getAssets(), "fonts/english_great_vibes.ttf");
                            typefaceFour = Typeface.createFromAsset(getAssets(), "fonts/english_jacques.ttf");
                            typefaceFive = Typeface.createFromAsset(getAssets(), "fonts/english_black_ops.ttf");
                            typefaceSix = Typeface.createFromAsset(getAssets(), "fonts/english_monoton.ttf");
                            typefaceSeven = Typeface.createFromAsset(getAssets(), "fonts/english_rubik.ttf");
                            typefaceEight = Typeface.createFromAsset(getAssets(), "fonts/english_russo.ttf");
                            typefaceNine = Typeface.createFromAsset(getAssets(), "fonts/english_rye.ttf");

                            // Each button shows the same sample text in its own typeface, so the
                            // buttons double as font previews once applyTypefaces runs.
                            fontButtonOne.setText("ABC");
                            fontButtonTwo.setText("ABC");
                            fontButtonThree.setText("ABC");
                            fontButtonFour.setText("ABC");
                            fontButtonFive.setText("ABC");
                            fontButtonSix.setText("ABC");
                            fontButtonSeven.setText("ABC");
                            fontButtonEight.setText("ABC");
                            fontButtonNine.setText("ABC");
                            // Called after all nine loads so the buttons and preview get the new
                            // language's typefaces.
                            applyTypefaces();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                        break;
                    case 1: {
                        Toast.makeText(TextEditorActivity.this, "Tamil Selected", Toast.LENGTH_SHORT).show();
                        // Set before the programmatic click so onClick stores the Tamil asset path
                        // for font one.
                        languageIndex=2;
                        fontButtonOne.performClick();

                        textInput.setHint("Enter your text here");
                        languageHelpText.setText("Please use Tamil Keyboard");

                        // Tamil slots one to nine match the Tamil paths in onClick cases textone
                        // to textnine.
                        typefaceOne = Typeface.createFromAsset(getAssets(),"fonts/tamil_arima.ttf");
                        typefaceTwo = Typeface.createFromAsset(getAssets(), "fonts/tamil_baloo_bold.ttf");
                        typefaceThree= Typeface.createFromAsset(getAssets(), "fonts/tamil_baloo_regular.ttf");
                        typefaceFour = Typeface.createFromAsset(getAssets(), "fonts/tamil_catamaran_bold.ttf");
                        typefaceFive = Typeface.createFromAsset(getAssets(), "fonts/tamil_catamaran_regular.ttf");
                        typefaceSix = Typeface.createFromAsset(getAssets(), "fonts/tamil_coiny.ttf");
                        typefaceSeven = Typeface.createFromAsset(getAssets(), "fonts/tamil_hind.ttf");
                        typefaceEight = Typeface.createFromAsset(getAssets(), "fonts/tamil_kavivanar.ttf");
                        typefaceNine = Typeface.createFromAsset(getAssets(), "fonts/tamil_mukta.ttf");

                        fontButtonOne.setText("தமிழ்");
                        fontButtonTwo.setText("தமிழ்");
                        fontButtonThree.setText("தமிழ்");
                        fontButtonFour.setText("தமிழ்");
                        fontButtonFive.setText("தமிழ்");
                        fontButtonSix.setText("தமிழ்");
                        fontButtonSeven.setText("தமிழ்");
                        fontButtonEight.setText("தமிழ்");
                        fontButtonNine.setText("தமிழ்");
                        // Leaves previewText in Tamil font one at 35 sp, matching the font button
                        // just clicked.
                        applyTypefaces();



                    }
                    break;
                    case 2:
                        Toast.makeText(TextEditorActivity.this, "Telugu Selected", Toast.LENGTH_SHORT).show();
                        // Set before the click so onClick takes its final else path and stores the
                        // first Telugu asset.
                        languageIndex=3;
                        fontButtonOne.performClick();

                        textInput.setHint("Enter your text here");
                        languageHelpText.setText("Please use Telugu Keyboard");

                        // Telugu slots one to nine match the else paths in onClick cases textone
                        // to textnine.
                        typefaceOne = Typeface.createFromAsset(getAssets(), "fonts/telugu_ramabhadra.ttf");
                        typefaceTwo = Typeface.createFromAsset(getAssets(), "fonts/telugu_gurajad.ttf");
                        typefaceThree = Typeface.createFromAsset(getAssets(), "fonts/telugu_hind_bold.ttf");
                        typefaceFour = Typeface.createFromAsset(getAssets(), "fonts/telugu_hind_regular.ttf");
                        typefaceFive = Typeface.createFromAsset(getAssets(), "fonts/telugu_lakki.ttf");
                        typefaceSix = Typeface.createFromAsset(getAssets(), "fonts/telugu_mandalil.ttf");
                        typefaceSeven = Typeface.createFromAsset(getAssets(), "fonts/telugu_dhurjati.ttf");
                        typefaceEight = Typeface.createFromAsset(getAssets(), "fonts/telugu_suranna.ttf");
                        typefaceNine = Typeface.createFromAsset(getAssets(), "fonts/telugu_tenali.ttf");

                        fontButtonOne.setText("తెలుగు");
                        fontButtonTwo.setText("తెలుగు");
                        fontButtonThree.setText("తెలుగు");
                        fontButtonFour.setText("తెలుగు");
                        fontButtonFive.setText("తెలుగు");
                        fontButtonSix.setText("తెలుగు");
                        fontButtonSeven.setText("తెలుగు");
                        fontButtonEight.setText("తెలుగు");
                        fontButtonNine.setText("తెలుగు");
                        // Refreshes the buttons and preview with the Telugu typefaces just loaded.
                        applyTypefaces();

                        break;
                }
            }
        });

        // Fires the language listener once, which loads the English typefaces and sets fontPath;
        // it has to come after the listener is registered for that to happen.
        englishRadio.setChecked(true);

        // Needs non-empty text first; otherwise only a toast appears and no mode changes.
        styleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text trims to empty, so it is treated the same as no text.
                if(previewText.getText().toString().trim().isEmpty()||previewText.getText().toString().trim().length()==0){
                    Toast.makeText(TextEditorActivity.this, "Please Enter text first", Toast.LENGTH_SHORT).show();
                }else {
                    // Tapping the style layout toggles texture mode. Both ways, the colour label
                    // is hidden and the size falls back to 150 without moving the seek bar. Turning
                    // it off shows the plain text view again.
                    if(textureEnabled){
                        // Turning texture mode off hides the texture controls and the bitmap, and
                        // shows the plain TextView again.
                        styleDetailLayout.setVisibility(View.GONE);
                        sizeBarLayout.setVisibility(View.GONE);
                        textureLabel.setVisibility(View.GONE);
                        backgroundPreview.setVisibility(View.GONE);
                        previewText.setVisibility(View.VISIBLE);
                        textureEnabled=false;
                    }else {
                        // Turning texture mode on does not show the bitmap yet; the plain text
                        // stays until renderPreview runs from a texture tap, a text edit, a size
                        // change or a font tap.
                        styleDetailLayout.setVisibility(View.VISIBLE);
                        sizeBarLayout.setVisibility(View.VISIBLE);
                        textureLabel.setVisibility(View.VISIBLE);
                        textureEnabled=true;
                    }
                    colorLabel.setVisibility(View.GONE);
                    textSize=150;
                }
            }
        });

        // Switches to plain-colour mode, but only when there is text to colour.
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(previewText.getText().toString().trim().isEmpty()||previewText.getText().toString().trim().length()==0){
                    Toast.makeText(TextEditorActivity.this, "Please Enter text first", Toast.LENGTH_SHORT).show();
                }else{
                    // With texture mode off, saveAndFinish returns "selectedcolor" instead of the
                    // texture id and size.
                    textureEnabled=false;
                    backgroundPreview.setVisibility(View.GONE);
                    previewText.setVisibility(View.VISIBLE);
                    styleDetailLayout.setVisibility(View.GONE);
                    colorLabel.setVisibility(View.VISIBLE);
                    textureLabel.setVisibility(View.GONE);
                    sizeBarLayout.setVisibility(View.GONE);
                    // Hides and forgets the texture marker so that the next texture tap starts
                    // without a stale selection.
                    if(selectedTextureLabel!=null){
                        selectedTextureLabel.setVisibility(View.GONE);
                        selectedTextureLabel=null;
                    }
                    // Shows the picker; the chosen colour arrives through ColorPickedListener,
                    // which is handed this activity.
                    openColorPicker();
                    // Plain-mode size is fixed at 35 sp, whatever textSize holds.
                    previewText.setTextSize(35f);
                }

            }
        });



        // The seek bar only drives the bitmap text size; in plain mode it has no effect on size.
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    if(textureEnabled) {
                        // Maps progress linearly to pixels: progress 0 gives 100, 4 gives 160, 10
                        // gives 250. Each step adds 15.
                        textSize = (progress * 15) + 100;
                        renderPreview();
                    }else{
                        // Plain mode keeps the preview at 35 sp even when the bar moves.
                        previewText.setTextSize(35f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Every texture button follows this pattern, differing only in its index, marker and
        // drawable.
        textureButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets texture mode on directly, without changing the visibility of the style
                // detail or size bar layouts.
                textureEnabled=true;
                textureIndex=1;
                // Hides the previous marker only when it belongs to another texture, so tapping
                // the same texture twice leaves its marker shown.
                if(selectedTextureLabel!=textureLabelOne){
                    if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                    selectedTextureLabel=textureLabelOne;
                }
                textureLabelOne.setVisibility(View.VISIBLE);
                // Redraws at once with texture one, the current fontPath and textSize.
                renderPreview();
            }
        });

        textureButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureEnabled=true;
                // Index 2 selects texturetwo in renderPreview.
                textureIndex=2;
                if(selectedTextureLabel!=textureLabelTwo){
                    if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                    selectedTextureLabel=textureLabelTwo;
                }
                textureLabelTwo.setVisibility(View.VISIBLE);
                renderPreview();
            }
        });

        textureButtonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureEnabled=true;
                // Index 3 selects texturethree in renderPreview.
                textureIndex=3;
                if(selectedTextureLabel!=textureLabelThree){
                   if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                   selectedTextureLabel=textureLabelThree;
                }
                textureLabelThree.setVisibility(View.VISIBLE);
                renderPreview();
            }
        });

        textureButtonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureEnabled=true;
                // Index 4 selects texturefour in renderPreview.
                textureIndex=4;
                if(selectedTextureLabel!=textureLabelFour){
                    if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                    selectedTextureLabel=textureLabelFour;
                }
                textureLabelFour.setVisibility(View.VISIBLE);
                renderPreview();
            }
        });

        textureButtonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureEnabled=true;
                // Index 5 selects texturefive in renderPreview.
                textureIndex=5;
                if(selectedTextureLabel!=textureLabelFive){
                    if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                    selectedTextureLabel=textureLabelFive;
                }
                textureLabelFive.setVisibility(View.VISIBLE);
                renderPreview();
            }
        });

        textureButtonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureEnabled=true;
                // Index 6 selects texturesix in renderPreview.
                textureIndex=6;
                if(selectedTextureLabel!=textureLabelSix){
                    if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                    selectedTextureLabel=textureLabelSix;
                }

                textureLabelSix.setVisibility(View.VISIBLE);
                renderPreview();
            }
        });

        textureButtonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureEnabled=true;
                // Index 7 selects textureseven in renderPreview.
                textureIndex=7;
                if(selectedTextureLabel!=textureLabelSeven){
                    if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                    selectedTextureLabel=textureLabelSeven;
                }

                textureLabelSeven.setVisibility(View.VISIBLE);
                renderPreview();
            }
        });

        textureButtonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureEnabled=true;
                // Index 8 selects textureeight in renderPreview.
                textureIndex=8;
                if(selectedTextureLabel!=textureLabelEight){
                    if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                    selectedTextureLabel=textureLabelEight;
                }

                textureLabelEight.setVisibility(View.VISIBLE);
                renderPreview();
            }
        });

        textureButtonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureEnabled=true;
                // Index 9 selects texturenine in renderPreview.
                textureIndex=9;
                if(selectedTextureLabel!=textureLabelNine){
                    if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                    selectedTextureLabel=textureLabelNine;
                }

                textureLabelNine.setVisibility(View.VISIBLE);
                renderPreview();
            }
        });

        textureButtonTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureEnabled=true;
                // Index 10 selects textureten in renderPreview.
                textureIndex=10;
                if(selectedTextureLabel!=textureLabelTen){
                    if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                    selectedTextureLabel=textureLabelTen;
                }

                textureLabelTen.setVisibility(View.VISIBLE);
                renderPreview();
            }
        });

        textureButtonEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureEnabled=true;
                // Index 11 selects textureeleven in renderPreview.
                textureIndex=11;
                if(selectedTextureLabel!=textureLabelEleven){
                    if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                    selectedTextureLabel=textureLabelEleven;
                }

                textureLabelEleven.setVisibility(View.VISIBLE);
                renderPreview();
            }
        });

        textureButtonTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureEnabled=true;
                // Index 12 selects texturetwelve in renderPreview.
                textureIndex=12;
                if(selectedTextureLabel!=textureLabelTwelve){
                    if(selectedTextureLabel!=null)selectedTextureLabel.setVisibility(View.GONE);
                    selectedTextureLabel=textureLabelTwelve;
                }

                textureLabelTwelve.setVisibility(View.VISIBLE);
                renderPreview();
            }
        });


        // Texture thumbnails
        w_2 textureThumbOne = s_2.d().e(R.drawable.textureone);
        // The twelve blocks repeat one chain per texture button; the drawable used for block N
        // must be the one that case N of renderPreview decodes, so each thumbnail matches what
        // tapping it draws.
        textureThumbOne.b.a(50, 50);
        textureThumbOne.b(new c_2());
        textureThumbOne.a(textureButtonOne, null);

        w_2 textureThumbTwo = s_2.d().e(R.drawable.texturetwo);
        // Same chain as above, for texturetwo and the second button.
        textureThumbTwo.b.a(50, 50);
        textureThumbTwo.b(new c_2());
        textureThumbTwo.a(textureButtonTwo, null);

        w_2 textureThumbThree = s_2.d().e(R.drawable.texturethree);
        textureThumbThree.b.a(50, 50);
        textureThumbThree.b(new c_2());
        textureThumbThree.a(textureButtonThree, null);

        w_2 textureThumbFour = s_2.d().e(R.drawable.texturefour);
        textureThumbFour.b.a(50, 50);
        textureThumbFour.b(new c_2());
        textureThumbFour.a(textureButtonFour, null);

        w_2 textureThumbFive = s_2.d().e(R.drawable.texturefive);
        textureThumbFive.b.a(50, 50);
        textureThumbFive.b(new c_2());
        textureThumbFive.a(textureButtonFive, null);

        w_2 textureThumbSix = s_2.d().e(R.drawable.texturesix);
        textureThumbSix.b.a(50, 50);
        textureThumbSix.b(new c_2());
        textureThumbSix.a(textureButtonSix, null);

        w_2 textureThumbSeven = s_2.d().e(R.drawable.textureseven);
        textureThumbSeven.b.a(50, 50);
        textureThumbSeven.b(new c_2());
        textureThumbSeven.a(textureButtonSeven, null);

        w_2 textureThumbEight = s_2.d().e(R.drawable.textureeight);
        textureThumbEight.b.a(50, 50);
        textureThumbEight.b(new c_2());
        textureThumbEight.a(textureButtonEight, null);

        w_2 textureThumbNine = s_2.d().e(R.drawable.texturenine);
        textureThumbNine.b.a(50, 50);
        textureThumbNine.b(new c_2());
        textureThumbNine.a(textureButtonNine, null);

        w_2 textureThumbTen = s_2.d().e(R.drawable.textureten);
        textureThumbTen.b.a(50, 50);
        textureThumbTen.b(new c_2());
        textureThumbTen.a(textureButtonTen, null);

        w_2 textureThumbEleven = s_2.d().e(R.drawable.textureeleven);
        textureThumbEleven.b.a(50, 50);
        textureThumbEleven.b(new c_2());
        textureThumbEleven.a(textureButtonEleven, null);

        w_2 textureThumbTwelve = s_2.d().e(R.drawable.texturetwelve);
        // Last thumbnail, for texturetwelve and the twelfth button.
        textureThumbTwelve.b.a(50, 50);
        textureThumbTwelve.b(new c_2());
        textureThumbTwelve.a(textureButtonTwelve, null);

    }

    /**
     * Builds the result intent from the current fields and closes the screen; any exception is
     * printed and the screen stays open.
     */
    public final void saveAndFinish() {
        try {
            Intent returnIntent = new Intent();

            // The caller gets either "selectedstyle" plus "size" or "selectedcolor", never both,
            // depending on the mode at save time.
            if (textureEnabled) {
                returnIntent.putExtra("selectedstyle", textureResId);
                returnIntent.putExtra("size", textSize);
            } else {
                returnIntent.putExtra("selectedcolor", selectedColor);
            }

            // Font path and trimmed text are added in both modes; the empty-text check before this
            // call means "text" is not blank.
            returnIntent.putExtra("selectedfont", fontPath);
            returnIntent.putExtra("text", previewText.getText().toString().trim());

            // Result code 101 rather than RESULT_OK, so the receiving screen has to test for 101
            // to read these extras.
            setResult(101, returnIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Puts the orange background back on the previously highlighted font button before
        // handling the tap; with fontIndex 0 nothing is reset.
        switch (fontIndex){
            case 1: fontButtonOne.setBackground(getResources().getDrawable(R.drawable.button_orange_gradient)); break;
            case 2: fontButtonTwo.setBackground(getResources().getDrawable(R.drawable.button_orange_gradient)); break;
            case 3: fontButtonThree.setBackground(getResources().getDrawable(R.drawable.button_orange_gradient)); break;
            case 4: fontButtonFour.setBackground(getResources().getDrawable(R.drawable.button_orange_gradient)); break;
            case 5: fontButtonFive.setBackground(getResources().getDrawable(R.drawable.button_orange_gradient)); break;
            case 6: fontButtonSix.setBackground(getResources().getDrawable(R.drawable.button_orange_gradient)); break;
            case 7: fontButtonSeven.setBackground(getResources().getDrawable(R.drawable.button_orange_gradient)); break;
            case 8: fontButtonEight.setBackground(getResources().getDrawable(R.drawable.button_orange_gradient)); break;
            case 9: fontButtonNine.setBackground(getResources().getDrawable(R.drawable.button_orange_gradient)); break;
        }
        switch (v.getId()){
            // Done only proceeds with non-blank text; with a stored interstitialAd it calls e on
            // it, otherwise it saves and finishes at once.
            case R.id.done:
                if(previewText.getText().toString().trim().isEmpty()||previewText.getText().toString().trim().length()==0){
                    Toast.makeText(this, "Please Enter text", Toast.LENGTH_SHORT).show();
                }else if (interstitialAd != null) interstitialAd.e(this);
                else saveAndFinish();

                break;
            // For example, with languageIndex 2 a tap on font one sets fontIndex 1, highlights the
            // button blue and stores "fonts/tamil_arima.ttf" as fontPath.
            case R.id.textone:
                fontIndex=1;
                fontButtonOne.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));

                // Checks 1 and 2 explicitly; any other languageIndex falls to the Telugu path.
                if(languageIndex==1){
                    fontPath="fonts/english_kanit.ttf";
                }else if(languageIndex==2){
                    fontPath="fonts/tamil_arima.ttf";

                }else{
                    fontPath="fonts/telugu_ramabhadra.ttf";

                }

                // In texture mode the new fontPath is drawn into the bitmap; otherwise the
                // TextView takes the preloaded typeface for this slot.
                if(textureEnabled){
                    renderPreview();
                }else {
                    previewText.setTypeface(typefaceOne);

                }
                break;
            case R.id.texttwo:
                // Same steps as case textone for slot two; its three paths match what the language
                // listener loads into typefaceTwo.
                fontIndex=2;
                fontButtonTwo.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));

                if(languageIndex==1){
                    fontPath="fonts/english_shrikhand.ttf";
                }else if(languageIndex==2){
                    fontPath="fonts/tamil_baloo_bold.ttf";

                }else{
                    fontPath="fonts/telugu_gurajad.ttf";

                }


                if(textureEnabled){
                    renderPreview();
                }else {
                    previewText.setTypeface(typefaceTwo);

                }
                break;
            case R.id.textthree:
                // Slot three; the paths match typefaceThree for each language.
                fontIndex=3;
                fontButtonThree.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));


                if(languageIndex==1){
                    fontPath="fonts/english_great_vibes.ttf";
                }else if(languageIndex==2){
                    fontPath="fonts/tamil_baloo_regular.ttf";

                }else{
                    fontPath="fonts/telugu_hind_bold.ttf";

                }


                if(textureEnabled){
                    renderPreview();
                }else {
                    previewText.setTypeface(typefaceThree);

                }
                break;
            case R.id.textfour:
                // Slot four; the paths match typefaceFour for each language.
                fontIndex=4;
                fontButtonFour.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));

                if(languageIndex==1){
                    fontPath="fonts/english_jacques.ttf";
                }else if(languageIndex==2){
                    fontPath="fonts/tamil_catamaran_bold.ttf";

                }else{
                    fontPath="fonts/telugu_hind_regular.ttf";

                }

                if(textureEnabled){
                    renderPreview();
                }else {
                    previewText.setTypeface(typefaceFour);

                }
                break;
            case R.id.textfive:
                // Slot five; the paths match typefaceFive for each language.
                fontIndex=5;
                fontButtonFive.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));

                if(languageIndex==1){
                    fontPath="fonts/english_black_ops.ttf";
                }else if(languageIndex==2){
                    fontPath="fonts/tamil_catamaran_regular.ttf";

                }else{
                    fontPath="fonts/telugu_lakki.ttf";

                }

                if(textureEnabled){
                    renderPreview();
                }else {
                    previewText.setTypeface(typefaceFive);

                }
                break;
            case R.id.textsix:
                // Slot six; the paths match typefaceSix for each language.
                fontIndex=6;
                fontButtonSix.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));

                if(languageIndex==1){
                    fontPath="fonts/english_monoton.ttf";
                }else if(languageIndex==2){
                    fontPath="fonts/tamil_coiny.ttf";

                }else{
                    fontPath="fonts/telugu_mandalil.ttf";

                }

                if(textureEnabled){
                    renderPreview();
                }else {
                    previewText.setTypeface(typefaceSix);

                }
                break;
            case R.id.textseven:

                // Slot seven; the paths match typefaceSeven for each language.
                fontIndex=7;
                fontButtonSeven.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));

                if(languageIndex==1){
                    fontPath="fonts/english_rubik.ttf";
                }else if(languageIndex==2){
                    fontPath="fonts/tamil_hind.ttf";

                }else{
                    fontPath="fonts/telugu_dhurjati.ttf";

                }

                if(textureEnabled){
                    renderPreview();
                }else {
                    previewText.setTypeface(typefaceSeven);

                }
                break;
            case R.id.texteight:
                // Slot eight; the paths match typefaceEight for each language.
                fontIndex=8;
                fontButtonEight.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));

                if(languageIndex==1){
                    fontPath="fonts/english_russo.ttf";
                }else if(languageIndex==2){
                    fontPath="fonts/tamil_kavivanar.ttf";

                }else{
                    fontPath="fonts/telugu_suranna.ttf";

                }

                if(textureEnabled){
                    renderPreview();
                }else {
                    previewText.setTypeface(typefaceEight);

                }
                break;
            case R.id.textnine:
                // Slot nine; the paths match typefaceNine for each language.
                fontIndex=9;
                fontButtonNine.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));

                if(languageIndex==1){
                    fontPath="fonts/english_rye.ttf";
                }else if(languageIndex==2){
                    fontPath="fonts/tamil_mukta.ttf";

                }else{
                    fontPath="fonts/telugu_tenali.ttf";

                }

                if(textureEnabled){
                    renderPreview();
                }else {
                    previewText.setTypeface(typefaceNine);

                }
                break;
        }
    }

    /**
     * Draws the typed text into a new bitmap the size of the chosen texture, fills the glyphs with
     * that texture and shows the bitmap in place of the plain TextView.
     */
    public final void renderPreview() {
        // Reads the EditText directly, so the result is right even when called from onTextChanged
        // before previewText is updated.
        String inputText = textInput.getText().toString();

        // Decodes the texture anew on each call and records its id for saveAndFinish; textureIndex
        // 0 or any value outside 1 to 12 keeps the previous bitmap and id.
        switch (textureIndex) {
            case 1: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.textureone); textureResId = R.drawable.textureone; break;
            case 2: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.texturetwo); textureResId = R.drawable.texturetwo; break;
            case 3: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.texturethree); textureResId = R.drawable.texturethree; break;
            case 4: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.texturefour); textureResId = R.drawable.texturefour; break;
            case 5: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.texturefive); textureResId = R.drawable.texturefive; break;
            case 6: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.texturesix); textureResId = R.drawable.texturesix; break;
            case 7: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.textureseven); textureResId = R.drawable.textureseven; break;
            case 8: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.textureeight); textureResId = R.drawable.textureeight; break;
            case 9: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.texturenine); textureResId = R.drawable.texturenine; break;
            case 10: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.textureten); textureResId = R.drawable.textureten; break;
            case 11: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.textureeleven); textureResId = R.drawable.textureeleven; break;
            case 12: textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.texturetwelve); textureResId = R.drawable.texturetwelve; break;
        }

        // Happens when no texture has been chosen yet, for example on a text edit right after the
        // style toggle; the preview is then left as it was.
        if (textureBitmap == null) return;

        try {
            // Output matches the texture's pixel size; text running past its right or bottom edge
            // is clipped.
            Bitmap output = Bitmap.createBitmap(
                    textureBitmap.getWidth(),
                    textureBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(output);

            // Paint the text onto the bitmap, not onto the ImageView
            Paint textPaint = new Paint();
            textPaint.setAntiAlias(true);
            // Paint size is in bitmap pixels, not sp, so the same textSize looks larger on a
            // smaller texture.
            textPaint.setTextSize(textSize);
            // Opaque black; the texture replaces this colour in the next step, so only the alpha
            // it leaves matters.
            textPaint.setARGB(0xFF, 0, 0, 0);
            // Built from fontPath on each call; a missing or null path throws, which the catch
            // below prints, leaving the old preview in place.
            textPaint.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
            // The 2-pixel shadow gives the glyphs a soft edge with partial alpha, which the
            // texture also fills.
            textPaint.setShadowLayer(2f, 0f, 0f, Color.BLACK);

            // text position (relative to bitmap)
            canvas.drawText(inputText, 40, 300, textPaint);

            // Apply the texture only where the text was drawn
            textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // With SRC_IN each output pixel takes the texture's colour scaled by the alpha already
            // there: inside a glyph (alpha 255) the texture shows fully, outside (alpha 0) the
            // pixel stays transparent.
            canvas.drawBitmap(textureBitmap, 0, 0, textPaint);
            textPaint.setXfermode(null);

            // The bitmap replaces the plain TextView until texture mode is turned off.
            backgroundPreview.setImageBitmap(output);
            backgroundPreview.setVisibility(View.VISIBLE);
            previewText.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The picker is built with this activity and a ColorPickedListener, and its a field is shown;
     * a failure is printed and no picker appears.
     */
    private void openColorPicker() {
        try {
            new g_2(this, new ColorPickedListener(this)).a.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the language listener after the nine typefaces are reloaded.
     */
    public final void applyTypefaces() {

        // Each font button is shown in its own typeface, so its sample text previews that font.
        fontButtonOne.setTypeface(typefaceOne);
        fontButtonTwo.setTypeface(typefaceTwo);
        fontButtonThree.setTypeface(typefaceThree);
        fontButtonFour.setTypeface(typefaceFour);
        fontButtonFive.setTypeface(typefaceFive);
        fontButtonSix.setTypeface(typefaceSix);
        fontButtonSeven.setTypeface(typefaceSeven);
        fontButtonEight.setTypeface(typefaceEight);
        fontButtonNine.setTypeface(typefaceNine);
        // Resets the plain preview to font one at 35 sp, in step with the first font button that
        // the language listener clicks.
        previewText.setTypeface(typefaceOne);
        previewText.setTextSize(35f);

    }
}
