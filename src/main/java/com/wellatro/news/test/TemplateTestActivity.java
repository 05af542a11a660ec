/*
 * Runs a TemplateProcessor on demand when the run button is tapped. The action string comes from
 * one text field. The other field's text is parsed into a JSONObject and passed as the data, and
 * then processAction executes.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;

import org.json.JSONObject;

public class TemplateTestActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_test);
        findViewById(R.id.btn_run).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The fields are read at click time rather than in onCreate, so each tap uses
                    // whatever text is currently entered.
                    new TemplateProcessor()
                            .updateContext(TemplateTestActivity.this)
                            .updateRefreshData(null)
                            .actionProcessor(((EditText)findViewById(R.id.et_action)).getText().toString())
                            .dataParser(null,new JSONObject(((EditText)findViewById(R.id.et_data)).getText().toString()))
                            .processAction();
                }catch (Exception e){

                }
            }
        });
    }
}
