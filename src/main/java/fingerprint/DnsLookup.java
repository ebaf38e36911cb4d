/*
 * Finds the DNS servers of the active network and resolves the host of the SDK's post URL to a set
 * of IP address strings, either through the platform DnsResolver with a bounded wait or through a
 * blocking InetAddress lookup. One shared instance and one single-thread executor serve every
 * call.
 */
package fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DnsResolver;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("MissingPermission")
public class DnsLookup {
    public String getActiveDnsServers() {
        ConnectivityManager connectivityManager = (ConnectivityManager) SdkConfig.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
            if (linkProperties != null) {
                return linkProperties.getDnsServers().toString().replace("/", "");
            }
            return "";
        }
        return "";
    }

    public static final DnsLookup INSTANCE = new DnsLookup();

    /**
     * Every asynchronous DNS callback runs on this one thread, so the answers of overlapping
     * lookups are delivered one at a time.
     */
    private static final Executor DNS_EXECUTOR = Executors.newSingleThreadExecutor();

    public static DnsLookup getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a fresh copy of the collected addresses, so later callback writes cannot change what
     * the caller holds. Below API 29, or with no context, the set stays empty. Any Throwable is
     * logged and yields the addresses gathered so far.
     */
    public Set resolveHostAsync() {
        final HashSet hashSet = new HashSet();
        try {
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            Context context = SdkConfig.getInstance().getContext();
            String s = CcidUtil.getHost(SdkConfig.getInstance().buildPostUrl());
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (Build.VERSION.SDK_INT >= 29) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    // Passes flags value 4 and no cancellation signal. The answer or error arrives
                    // on DNS_EXECUTOR, not on the calling thread.
                    DnsResolver.getInstance().query(activeNetwork, s, 4, DNS_EXECUTOR, null, new DnsResolver.Callback() {
                        public void onAnswer(Object obj, int i) {
                            handleAnswer((List) obj, i);
                        }

                        public void handleAnswer(List list, int i) {
                            Iterator it = list.iterator();
                            // Locks the set because this thread writes it while the caller may
                            // already be copying it once its wait ends.
                            synchronized (hashSet) {
                                while (it.hasNext()) {
                                    hashSet.add(((InetAddress) it.next()).getHostAddress());
                                }
                            }
                            // The flag is set on both answer and error, so the waiter can stop
                            // early in either case.
                            atomicBoolean.set(true);
                        }

                        public void onError(DnsResolver.DnsException dnsException) {
                            atomicBoolean.set(true);
                        }
                    });
                    // The set is copied only after this call returns. An answer that arrives later
                    // is added to the shared set but is not in the returned copy.
                    CallbackWaiter.waitForFlag(200, atomicBoolean);
                }
            }
        } catch (Throwable th) {
            Logger2.error(th.toString());
        }
        synchronized (hashSet) {
            return new HashSet(hashSet);
        }
    }

    /**
     * Blocking variant that returns every address the system resolver gives for the host. An
     * UnknownHostException is logged and yields an empty set.
     */
    public Set resolveHost() {
        HashSet hashSet = new HashSet();
        try {
            InetAddress[] allByName = InetAddress.getAllByName(CcidUtil.getHost(SdkConfig.getInstance().buildPostUrl()));
            if (allByName != null) {
                for (InetAddress inetAddress : allByName) {
                    hashSet.add(inetAddress.getHostAddress());
                }
            }
        } catch (UnknownHostException e) {
            Logger2.error(e.toString());
        }
        return hashSet;
    }
}
