// Stands in for rxlife's Scope: receives each subscription so the owner can end it.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Scope {

    void onScopeStart(Disposable d);

    void onScopeEnd();
}
