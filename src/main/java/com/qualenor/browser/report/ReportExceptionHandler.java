package com.qualenor.browser.report;

import F3.p_2;

import app.ui.bridge.DispatchLambda;
import app.core.ValueSupplier;

import com.qualenor.browser.utils.NotifyCoroutine;
import com.qualenor.browser.utils.SuccessCoroutine;

import kotlinx.coroutines.F_2;
import kotlinx.coroutines.q_2;
import kotlinx.coroutines.r_2;
import kotlinx.coroutines.w_2;

import p3.j_2;

import x3.l_2;

/**
 * Coroutine exception handler whose reaction depends on which constructor built it: the
 * constructor sets mode, and b() casts block back to the matching type.
 */
public final class ReportExceptionHandler extends p3.a_2 implements r_2 {
    public final int mode;
    public final k3.a_2 block;

    public ReportExceptionHandler(E3.d_2 block) {
        super(q_2.a);
        this.mode = 1;
        this.block = block;
    }

    @Override // kotlinx.coroutines.r_2
    public final void b(j_2 context, Throwable th) {
        // Each branch launches a new coroutine instead of handling the error inline. Block must
        // hold the type its mode's constructor accepted, or the cast throws.
        switch (mode) {
            case 0:
                F3.c scope = w_2.b();
                H3.f_2 dispatcher = F_2.a;
                w_2.j(scope, p_2.a, new ReportFailureCallback((l_2) this.block, null), 2);
                return;
            case 1:
                F3.c scope2 = w_2.b();
                H3.f_2 dispatcher2 = F_2.a;
                w_2.j(scope2, p_2.a, new SuccessCoroutine((E3.d_2) this.block, null), 2);
                return;
            case 2:
                F3.c scope3 = w_2.b();
                H3.f_2 dispatcher3 = F_2.a;
                w_2.j(scope3, p_2.a, new com.qualenor.browser.utils.NotifyNullCoroutine((DispatchLambda) this.block, null), 2);
                return;
            default:
                F3.c scope4 = w_2.b();
                // Unlike the other branches, no context element is passed here and the last
                // argument is 3 instead of 2.
                w_2.j(scope4, null, new NotifyCoroutine((ValueSupplier) this.block, null), 3);
                return;
        }
    }

    public ReportExceptionHandler(ValueSupplier block) {
        super(q_2.a);
        this.mode = 3;
        this.block = block;
    }

    public ReportExceptionHandler(DispatchLambda block) {
        super(q_2.a);
        this.mode = 2;
        this.block = block;
    }

    public ReportExceptionHandler(l_2 block) {
        super(q_2.a);
        this.mode = 0;
        this.block = block;
    }
}
