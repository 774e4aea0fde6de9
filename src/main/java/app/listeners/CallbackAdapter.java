/*
 * Adapts three callback interfaces onto one object whose constructor captures a kind and three
 * untyped arguments, which each callback casts to the types it expects. onComplete opens a query
 * stream: it puts the finished task's stream into a shared one-slot array, builds request headers
 * and any auth data, starts the stream and sets its state. onResponse saves a downloaded list and
 * its version into shared preferences. apply runs inside an event-store transaction and, by kind,
 * either purges events that reached the retry limit or turns cursor rows into pending events added
 * to a caller's list.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.welvilia.quiz.spelling.NewMainActivity;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.List;

import config.TokenHolder;
import encoding.StringValue;
import events.EventPayload;
import events.EventRecord;
import events.Session;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import metrics.ReasonCode;
import remote.AuthContextProvider;
import remote.ChangeListener;
import remote.ContextProvider;
import remote.FirestoreClient;
import remote.QueryListener;
import remote.StreamBase;
import rpc.RpcMetadata;
import rpc.RpcStream;
import storage.EventStore;
import storage.PendingEvent;

/**
 * Shared callback object; {@code kind} selects which of the captured arguments are used
 * by {@link #apply(Object)}.
 */
public final class CallbackAdapter implements Response.Listener, EventStore.EventStoreTransaction, OnCompleteListener {
    /**
     * Chooses the branch of apply. onComplete and onResponse never read it, so the caller must
     * pass argument types that match whichever callback is registered.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments as given. Nothing checks their types until a callback casts them, so a
     * mismatch shows up as a ClassCastException at call time.
     */
    public CallbackAdapter(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Expects first to be the client, second a one-element stream array shared with the new
     * QueryListener, and third a change listener that is also a StreamBase.QueueTask. getResult
     * throws if the task failed, so nothing below runs in that case.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        FirestoreClient firestoreClient = (FirestoreClient) this.first;
        RpcStream[] rpcStreamArr = (RpcStream[]) this.second;
        ChangeListener changeListener = (ChangeListener) this.third;
        RpcMetadata.RpcMetadataKey rpcMetadataKey = FirestoreClient.API_CLIENT_HEADER;
        firestoreClient.getClass();
        // The stream goes into slot 0 of the shared array rather than a local, so the
        // QueryListener built next can reach the same stream.
        rpcStreamArr[0] = (RpcStream) task.getResult();
        QueryListener queryListener = new QueryListener(firestoreClient, changeListener, rpcStreamArr);
        RpcMetadata rpcMetadata = new RpcMetadata();
        rpcMetadata.put(FirestoreClient.API_CLIENT_HEADER, String.format("%s fire/%s grpc/", FirestoreClient.CLIENT_VERSION, "24.4.1"));
        // The database id is sent under both the database header and the request-params header.
        rpcMetadata.put(FirestoreClient.DATABASE_ID_HEADER, firestoreClient.databaseId);
        rpcMetadata.put(FirestoreClient.REQUEST_PARAMS_HEADER, firestoreClient.databaseId);
        ContextProvider contextProvider = firestoreClient.contextProvider;
        // Auth headers are added only when a context provider exists and both its app and auth
        // references still return objects; otherwise the stream starts with just the client
        // headers.
        if (contextProvider != null) {
            AuthContextProvider authContextProvider = (AuthContextProvider) contextProvider;
            if (authContextProvider.appRef.get() != null && authContextProvider.authRef.get() != null) {
                int l = com.bumptech.glide.j_2.c(authContextProvider.appRef.get().getAppName());
                // A zero result adds no version header.
                if (l != 0) {
                    rpcMetadata.put(AuthContextProvider.GMP_VERSION_HEADER, Integer.toString(l));
                }
                rpcMetadata.put(AuthContextProvider.USER_AGENT_HEADER, authContextProvider.authRef.get().getUserAgent());
                TokenHolder tokenHolder = authContextProvider.tokenHolder;
                // The auth token header is added only when a token holder is present and its token
                // is non-empty.
                if (tokenHolder != null) {
                    String str = tokenHolder.token;
                    if (str.length() != 0) {
                        rpcMetadata.put(AuthContextProvider.AUTH_TOKEN_HEADER, str);
                    }
                }
            }
        }
        // The headers are complete at this point, since nothing later adds to the metadata passed
        // here.
        rpcStreamArr[0].start(queryListener, rpcMetadata);
        // Casts the change listener to reach its executor. Any other listener type throws
        // ClassCastException here, after the stream has already started.
        StreamBase.QueueTask queueTask = (StreamBase.QueueTask) changeListener;
        queueTask.executor.submit(new androidx.activity.d(queueTask, 9));
        rpcStreamArr[0].setState(1);
    }

    /**
     * Ignores kind. first must be a preferences editor, second the activity whose string resources
     * name the keys, and third the version holder.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int state = NewMainActivity.state;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.first;
        NewMainActivity activity = (NewMainActivity) this.second;
        Ref.IntRef ver = (Ref.IntRef) this.third;
        String response = (String) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(ver, "$ver");
        // An empty body leaves the stored list and version untouched. A non-empty body is written
        // together with its version; for example, ver.element 7 stores that body and version 7 in
        // one edit.
        if (!Intrinsics.areEqual(response, "")) {
            editor.putString(activity.getString(R.string.pref_ad_list_json), response);
            editor.putInt(activity.getString(R.string.pref_ad_list_version), ver.element);
            editor.apply();
        }
    }

    /**
     * The transaction hands in a database for kind 1 and a cursor for any other kind.
     */
    @Override // storage.EventStore.EventStoreTransaction
    public final Object apply(Object obj) {
        StringValue stringValue;
        switch (this.kind) {
            // Purges events that have used up their retries. The statement in second runs first,
            // then the query in third returns the rows to report as dropped.
            case 1:
                EventStore eventStore = (EventStore) this.first;
                String sessionHasEventsLeft = (String) this.second;
                String nextFromStatement = (String) this.third;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                StringValue stringValue2 = EventStore.NULL_VALUE;
                eventStore.getClass();
                database.compileStatement(sessionHasEventsLeft).execute();
                Cursor rawQuery = database.rawQuery(nextFromStatement, null);
                // The finally block closes the cursor even if recordDrop throws; in that case the
                // delete below is skipped.
                try {
                    StringValue stringValue3 = EventStore.NULL_VALUE;
                    while (rawQuery.moveToNext()) {
                        int i = rawQuery.getInt(0);
                        String string = rawQuery.getString(1);
                        // Each row passes its int column 0 and string column 1 to recordDrop with
                        // reason MAX_RETRIES_REACHED.
                        eventStore.recordDrop(i, ReasonCode.Reason.MAX_RETRIES_REACHED, string);
                    }
                } finally {
                    rawQuery.close();
                }
                // Drops are recorded before this delete, while the rows still exist. Events with
                // 16 or more attempts are removed, so an event at 15 survives this pass.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            // Adds one PendingEvent per cursor row to the list in second, tied to the session in
            // third. Columns read: 0 id, 1 name, 2 timestamp, 3 uptime, 4 a string wrapped as
            // StringValue, 5 inline bytes, 6 optional session index, 7 inline flag.
            default:
                EventStore eventStore2 = (EventStore) this.first;
                List<PendingEvent> source = (List) this.second;
                Session session = (Session) this.third;
                Cursor cursor = (Cursor) obj;
                StringValue stringValue4 = EventStore.NULL_VALUE;
                eventStore2.getClass();
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    // A non-zero column 7 means the payload bytes are in column 5 of the same row.
                    boolean z = cursor.getInt(7) != 0;
                    EventRecord.EventRecordBuilder builder = new EventRecord.EventRecordBuilder();
                    builder.attributes = new HashMap();
                    builder.setEventName(cursor.getString(1));
                    builder.timestamp = cursor.getLong(2);
                    builder.uptime = cursor.getLong(3);
                    if (z) {
                        String string2 = cursor.getString(4);
                        // A null string maps to the shared NULL_VALUE rather than a StringValue
                        // wrapping null.
                        if (string2 == null) {
                            stringValue = EventStore.NULL_VALUE;
                        } else {
                            stringValue = new StringValue(string2);
                        }
                        builder.setPayload(new EventPayload(stringValue, cursor.getBlob(5)));
                    } else {
                        // Otherwise the bytes are fetched from event_payloads by event id, with
                        // rows ordered by sequence_num, and passed to readFirstBlob.
                        String string3 = cursor.getString(4);
                        StringValue stringValue5 = string3 == null ? EventStore.NULL_VALUE : new StringValue(string3);
                        builder.setPayload(new EventPayload(stringValue5, (byte[]) EventStore.readFirstBlob(eventStore2.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num"), new androidx.constraintlayout.core.state.e_2(8))));
                    }
                    // The session index is set only when column 6 is not NULL; otherwise the
                    // builder keeps its default.
                    if (!cursor.isNull(6)) {
                        builder.sessionIndex = cursor.getInt(6);
                    }
                    EventRecord build = builder.build();
                    // The list in second is changed in place, and both branches return null.
                    source.add(new PendingEvent(j, session, build));
                }
                return null;
        }
    }
}
