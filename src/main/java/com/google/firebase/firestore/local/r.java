package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class r implements Consumer {
    public final List a;

    public r(ArrayList arrayList) {
        this.a = arrayList;
    }

    @Override // com.google.firebase.firestore.util.Consumer
    public final void accept(Object obj) {
        SQLiteMutationQueue.j(this.a, (Cursor) obj);
    }
}
