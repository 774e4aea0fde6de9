/*
 * Runs one of several steps, chosen by kind, against a single captured target that each branch
 * casts to the type it expects. Branches advance a quiz question, ask a remote endpoint whether
 * app indexing is enabled, remove a registration, run and reschedule an index backfill, create
 * index tables during a schema upgrade, rethrow a captured exception, record pre-draw timing for
 * an app-start trace, or pass a connection pool to its static a method. The backfill branch
 * schedules a new instance of itself, so each pass queues the next one.
 */
package app.listeners;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.welvilia.quiz.spelling.QuizActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import device.DeviceUtils;
import indexing.SessionManager;
import indexing.ViewIndexer;
import kotlin.jvm.internal.Intrinsics;
import local.BackfillScheduler;
import local.SchemaUpgrader;
import okhttp3.internal.connection.RealConnectionPool;
import registration.Removable;
import safety.CrashShield;
import sdk.ApiRequest;
import sdk.SdkContext;
import timing.Timestamp;
import trace.TraceMetric;
import util.Failures;
import util.Logger;
import util.WorkQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared runnable; {@code kind} selects the work done on {@code target}.
 */
public final class RunnableTask implements Runnable {
    /**
     * Chooses the branch in run. Kinds 0 to 6 have their own branch; any other value goes to the
     * connection-pool default.
     */
    public final int kind;
    public final Object target;

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int i = 0;
        // flag is only read as the true value in the indexing result below.
        boolean flag = true;
        switch (kind) {
            // Moves the quiz activity on to its next question.
            case 0:
                {
                    QuizActivity activity = (QuizActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    int state = QuizActivity.state;
                    activity.nextQuestion();
                    return;
                }
            // target is the app id. The branch builds a device-info array and asks the
            // app_indexing_session endpoint whether indexing is on. It is skipped while
            // CrashShield reports SessionManager disabled, and any throwable goes to CrashShield
            // instead of escaping run.
            case 1:
                {
                    String appId = (String) this.target;
                    SessionManager manager = SessionManager.INSTANCE;
                    String zero = "0";
                    if (!CrashShield.isDisabled(SessionManager.class)) {
                        try {
                            Bundle bundle = new Bundle();
                            Context context = SdkContext.getApplicationContext();
                            com.facebook.internal.a_2 unusedIdentifiers = com.facebook.internal.a_2.f;
                            com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.a_3.a(context);
                            // extinfo entries, in order: the device model, an identifier or "", a
                            // fixed "0", "1" on an emulator or "0" otherwise, and language_country
                            // such as en_US.
                            JSONArray extInfo = new JSONArray();
                            String model = Build.MODEL;
                            extInfo.put(model == null ? "" : model);
                            if ((identifiers == null ? null : identifiers.a()) != null) {
                                extInfo.put(identifiers.a());
                            } else {
                                extInfo.put("");
                            }
                            extInfo.put("0");
                            extInfo.put(DeviceUtils.isEmulator() ? "1" : zero);
                            com.facebook.internal.i0_2 unusedUtility = com.facebook.internal.i0_2.a;
                            Locale locale = null;
                            // If reading the configuration locale throws or yields null,
                            // Locale.getDefault is used instead.
                            try {
                                locale = SdkContext.getApplicationContext().getResources().getConfiguration().locale;
                            } catch (Exception ignored) {}
                            if (locale == null) {
                                locale = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            }
                            extInfo.put(locale.getLanguage() + "_" + locale.getCountry());
                            String extInfoText = extInfo.toString();
                            Intrinsics.checkNotNullExpressionValue(extInfoText, "extInfoArray.toString()");
                            bundle.putString("device_session_id", SessionManager.getDeviceSessionId());
                            bundle.putString("extinfo", extInfoText);
                            String tag = ApiRequest.TAG;
                            // Locale.US keeps the formatting independent of the device locale; for
                            // example, app id 123 gives "123/app_indexing_session".
                            String path = String.format(Locale.US, "%s/app_indexing_session",
                                    Arrays.copyOf(new Object[]{appId}, 1));
                            Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(locale, format, *args)");
                            JSONObject json = ApiRequest.Companion.create(path, bundle, null).execute().json;
                            AtomicBoolean indexingEnabled = SessionManager.indexingEnabled;
                            // Indexing is enabled only when the reply is non-null and has
                            // is_app_indexing_enabled set to true. A missing key defaults to
                            // false.
                            indexingEnabled.set(json == null || !json.optBoolean("is_app_indexing_enabled", false) ? false : flag);
                            // When indexing is disabled the session id is cleared; when enabled,
                            // the view indexer is started if one exists.
                            if (!indexingEnabled.get()) {
                                SessionManager.sessionId = null;
                            } else {
                                ViewIndexer viewIndexer = SessionManager.viewIndexer;
                                if (viewIndexer != null) {
                                    viewIndexer.start();
                                }
                            }
                            // isCheckingSession is cleared only when the branch completes; a throw
                            // leaves it set.
                            SessionManager.isCheckingSession = false;
                        } catch (Throwable throwable) {
                            CrashShield.handleThrowable(SessionManager.class, throwable);
                        }
                    }
                    return;
                }
            // Removes the captured registration.
            case 2:
                ((Removable) this.target).remove();
                return;
            // Runs the backfill in a persistence transaction named "Backfill Indexes", logs how
            // many documents were written, then schedules another run on the INDEX_BACKFILL timer
            // after BACKFILL_DELAY.
            case 3:
                {
                    BackfillScheduler.BackfillTask task = (BackfillScheduler.BackfillTask) this.target;
                    BackfillScheduler scheduler = task.this$0;
                    Logger.log(1, "IndexBackfiller", "Documents written: %s",
                            ((Integer) scheduler.persistence.runTransaction("Backfill Indexes", new com.applovin.exoplayer2.a.i0_2(scheduler, 13)))
                            .intValue());
                    long delay = BackfillScheduler.BACKFILL_DELAY;
                    // Reschedule itself for the next backfill pass
                    task.queue.schedule(WorkQueue.TimerId.INDEX_BACKFILL, delay, new RunnableTask(task, 3));
                    return;
                }
            // Adds the index configuration, state and entries tables plus a read-time index on
            // remote_documents. Each plain CREATE throws if its table or index already exists, so
            // this runs once per database.
            case 4:
                {
                    SchemaUpgrader upgrader = (SchemaUpgrader) this.target;
                    upgrader.db.execSQL("CREATE TABLE index_configuration (index_id INTEGER, collection_group TEXT, index_proto BLOB, PRIMARY KEY (index_id))");
                    upgrader.db.execSQL("CREATE TABLE index_state (index_id INTEGER, uid TEXT, sequence_number INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, document_key TEXT, largest_batch_id INTEGER, PRIMARY KEY (index_id, uid))");
                    upgrader.db.execSQL("CREATE TABLE index_entries (index_id INTEGER, uid TEXT, array_value BLOB, directional_value BLOB, document_key TEXT, PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))");
                    upgrader.db.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)");
                    return;
                }
            // Rethrows the captured runtime exception on whichever thread runs this task.
            case 5:
                {
                    RuntimeException exception = (RuntimeException) this.target;
                    androidx.constraintlayout.core.state.e_2 handler = Failures.HANDLER;
                    throw exception;
                }
            // Acts only while o is null. This run assigns it, so later runs do nothing.
            case 6:
                {
                    AppStartTrace trace = (AppStartTrace) this.target;
                    if (trace.o == null) {
                        Timestamp start = AppStartTrace.a();
                        trace.e.getClass();
                        trace.o = new Timestamp();
                        TraceMetric.Builder preDraw = TraceMetric.newBuilder();
                        preDraw.setName("_experiment_preDraw");
                        preDraw.setStartTime(start.wallTime);
                        // Both subtraces share start's wall time. One measures the elapsed-time
                        // difference and the other the uptime difference; for example, start
                        // uptime 1000 and o uptime 1350 give 350.
                        preDraw.setDuration(trace.o.elapsedTime - start.elapsedTime);
                        trace.g.addSubtrace(preDraw.build());
                        TraceMetric.Builder preDrawUptime = TraceMetric.newBuilder();
                        preDrawUptime.setName("_experiment_preDraw_uptimeMillis");
                        preDrawUptime.setStartTime(start.wallTime);
                        preDrawUptime.setDuration(trace.o.uptime - start.uptime);
                        trace.g.addSubtrace(preDrawUptime.build());
                        // The follow-up task and the b call happen only when n is also non-null,
                        // since o was just assigned.
                        if ((trace.o != null && trace.n != null ? 1 : i) != 0) {
                            AppStartTrace.t.execute(new androidx.core.view.l_2(trace, 15));
                            if (trace.c) {
                                trace.b();
                            }
                        }
                    }
                    return;
                }
            default:
                // Passes the target, which must be a RealConnectionPool, to the pool's static a
                // method.
                RealConnectionPool.a((RealConnectionPool) this.target);
                return;
        }
    }
}
