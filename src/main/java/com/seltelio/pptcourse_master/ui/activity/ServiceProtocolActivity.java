package com.seltelio.pptcourse_master.ui.activity;

/**
 * The VIP service protocol page: AgreementActivity reads its extras "txtTitle" and "protocol".
 */
public class ServiceProtocolActivity extends AgreementActivity {
}
