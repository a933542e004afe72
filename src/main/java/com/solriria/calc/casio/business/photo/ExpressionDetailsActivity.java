package com.solriria.calc.casio.business.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;

import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;

/**
 * Shows an expression read from a photo. Using it returns RESULT_OK with the expression as a JSON
 * cell (EXTRA_EXPRESSION_TYPE "JSON", EXTRA_EXPRESSION_STRING), as the calculator reads it.
 */
public class ExpressionDetailsActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "EXTRA_EXPRESSION_TYPE";
    private static final String EXTRA_EXPRESSION = "EXTRA_EXPRESSION_STRING";

    public static void start(Activity activity, Cell cell, int requestCode) {
        Intent intent = new Intent(activity, ExpressionDetailsActivity.class);
        intent.putExtra(EXTRA_TYPE, "JSON");
        intent.putExtra(EXTRA_EXPRESSION, ExpressionFormatter.formatCell(cell));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expression_details);
        setupToolbar();
        setTitle(R.string.expression_details);
        final String json = getIntent().getStringExtra(EXTRA_EXPRESSION);
        ExpressionDisplay display = findViewById(R.id.display_input);
        display.setExpression(ExpressionFormatter.parseJson(json));
        findViewById(R.id.btn_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(EXTRA_TYPE, "JSON");
                data.putExtra(EXTRA_EXPRESSION, json);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        onContentReady();
    }
}
