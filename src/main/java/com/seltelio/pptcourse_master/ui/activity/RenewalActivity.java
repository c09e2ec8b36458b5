package com.seltelio.pptcourse_master.ui.activity;

/**
 * The renewal agreement page: AgreementActivity reads its extra "agreement".
 */
public class RenewalActivity extends AgreementActivity {
}
