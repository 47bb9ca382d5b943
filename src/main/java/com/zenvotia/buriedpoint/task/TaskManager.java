package com.zenvotia.buriedpoint.task;

import com.zenvotia.buriedpoint.bean.BaseBuriedPointParams;
import com.zenvotia.buriedpoint.report.BuriedPointReporter;
import com.zenvotia.buriedpoint.store.BuriedPointDataManager;
import com.zenvotia.buriedpoint.utils.ParamsManager;
import com.zenvotia.buriedpoint.utils.Tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 埋点任务管理：收集（写入存储）和上报都在后台线程执行。
 * Collecting runs on one thread, reporting on another. Reports run one at a time, so a batch is
 * never read and sent twice in parallel, and a slow upload does not hold back collecting.
 */
public class TaskManager {
    private static final String TAG = "TaskManager";
    private static volatile TaskManager sInstance;

    //收集线程：写入存储
    private final ExecutorService mCollectExecutor;
    //上报线程：轮询和立即上报
    private final ScheduledExecutorService mReportExecutor;

    private boolean mIsLooping;

    private TaskManager() {
        mCollectExecutor = Executors.newSingleThreadExecutor(createThreadFactory("BuriedPointCollect"));
        mReportExecutor = Executors.newSingleThreadScheduledExecutor(createThreadFactory("BuriedPointReport"));
    }

    public static TaskManager getInstance() {
        if (sInstance == null) {
            synchronized (TaskManager.class) {
                if (sInstance == null) {
                    sInstance = new TaskManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 收集埋点：存入本地，flush 为 true 时随后触发一次立即上报
     */
    public <T extends BaseBuriedPointParams> void collect(final T params, final boolean flush) {
        if (params == null) {
            return;
        }
        mCollectExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BuriedPointDataManager.getInstance().saveBuriedPoint(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Queued after the save, so the report can see this row.
                if (flush) {
                    report(true);
                }
            }
        });
    }

    /**
     * 开启轮询上报，间隔取配置的 planTaskReportTimeInterval（秒）。Only the first call starts a loop.
     */
    public synchronized void reportLoop() {
        if (mIsLooping) {
            return;
        }
        mIsLooping = true;
        scheduleNextLoop();
    }

    /**
     * 立即上报：flush 为 true 时使用刷新阈值，否则使用分批阈值
     */
    public void report(final boolean flush) {
        mReportExecutor.execute(new Runnable() {
            @Override
            public void run() {
                doReport(flush);
            }
        });
    }

    private void scheduleNextLoop() {
        // The interval is read again before each round, so a config fetched later takes effect.
        int interval = 1;
        try {
            interval = Math.max(1, ParamsManager.getInstance().getReportConfigeInfo().getPlanTaskReportTimeInterval());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mReportExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    doReport(false);
                } finally {
                    scheduleNextLoop();
                }
            }
        }, interval, TimeUnit.SECONDS);
    }

    private void doReport(boolean flush) {
        // An error must not stop the loop, so it is only logged; the rows stay stored.
        try {
            BuriedPointReporter.getInstance().report(flush);
        } catch (Exception e) {
            e.printStackTrace();
            Tools.log(TAG, "上报任务异常 = " + e.getMessage());
        }
    }

    private static ThreadFactory createThreadFactory(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Daemon, so the threads never keep the process alive.
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
