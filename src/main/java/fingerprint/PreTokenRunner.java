package fingerprint;

import cn.com.dorrario.TokenStage;

import java.util.ArrayList;
import java.util.List;

public class PreTokenRunner {

    public static PreTokenRunner getInstance() {
        return RunnerHolder.instance;
    }

    public void runPreToken(TokenStage type) {
        List<Interceptor2> steps = buildSteps(type);
        synchronized (PreTokenRunner.class) {
            if (Constants.offlineFlag.get()) {
                Logger2.debug("pre token is in getting");
                return;
            }
            Constants.offlineFlag.set(true);
        }
        DefaultCollector defaultCollector = new DefaultCollector();
        defaultCollector.setEnabled(true);
        // run the steps in order until one of them stops the chain
        for (Interceptor2 step : steps) {
            step.process(defaultCollector);
            if (defaultCollector.isCompleted()) {
                break;
            }
        }
        Logger2.debug("pre token over:" + defaultCollector.getResultCode() + "---" + defaultCollector.getSessionId());
        SignResponse tokenBundle = defaultCollector.getConfig2();
        if (tokenBundle.isSuccess()) {
            Logger2.debug("pre token success");
            Constants.uploadRunning.set(true);
            Constants.sharedInstance = defaultCollector;
        }
        Constants.offlineFlag.set(false);
    }

    public final List<Interceptor2> buildSteps(TokenStage type) {
        List<Interceptor2> steps = new ArrayList<>();
        Logger2.debug("pre type:" + type.name());
        switch (type) {
            case INIT:
                steps.add(new PreInitInterceptor());
                steps.add(new ActivityCallbackStep());
                steps.add(new NetworkStateChecker());
                steps.add(new ConfigLoader());
                break;
            case TOKEN:
                steps.add(new NetworkStateChecker());
                steps.add(new ConfigLoader());
                steps.add(new CcidStateTask());
                steps.add(new ConfigFetchStep());
                steps.add(new SaidFetchTask());
                break;
            case INIT_TOKEN:
                steps.add(new PreInitInterceptor());
                steps.add(new ActivityCallbackStep());
                steps.add(new NetworkStateChecker());
                steps.add(new ConfigLoader());
                steps.add(new CcidStateTask());
                steps.add(new ConfigFetchStep());
                steps.add(new SaidFetchTask());
                break;
        }
        return steps;
    }

    public static class RunnerHolder {
        public static final PreTokenRunner instance = new PreTokenRunner();
    }

}
