package fingerprint;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.util.List;

@SuppressLint("MissingPermission")
public class LocationCollector implements FeatureHasher {
    // cached last known location, reset by clear()
    public Location lastLocation;

    public static LocationCollector getInstance() {
        return LocationHolder.instance;
    }

    @Override
    public String hash(FeatureDict dict) {
        switch (dict) {
            case COORDINATES:
                return getCoordinates();
            case BASE_STATION:
                return getBaseStation();
            case NEARBY_BASE_STATION:
                return getNearbyBaseStations();
            case IS_MOCK_LOCATION:
                return getMockStatus();
        }
        return null;
    }

    public final String getBaseStation() {
        try {
            if (!CcidUtil.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                return null;
            }
            if (!CcidUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                return null;
            }
            Context context = SdkConfig.getInstance().getContext();
            if (context != null) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String networkOperatorCode = FeatureDict.getValueByName("networkOperator");
                if (networkOperatorCode == null) {
                    return null;
                }
                int networkType = manager.getNetworkType();
                // CDMA family networks report a CdmaCellLocation, all others a GsmCellLocation
                if (networkType == TelephonyManager.NETWORK_TYPE_CDMA || networkType == TelephonyManager.NETWORK_TYPE_1xRTT || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A) {
                    if (networkOperatorCode.length() < 4) {
                        return null;
                    }
                    int mcc = Integer.parseInt(networkOperatorCode.substring(0, 3));
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) manager.getCellLocation();
                    if (cdmaCellLocation != null) {
                        return "cdma:" + mcc + "," + cdmaCellLocation.getSystemId() + "," + cdmaCellLocation.getBaseStationId() + "," + cdmaCellLocation.getNetworkId();
                    }
                    return null;
                } else {
                    if (networkOperatorCode.length() < 4) {
                        return null;
                    }
                    int mcc = Integer.parseInt(networkOperatorCode.substring(0, 3));
                    int mnc = Integer.parseInt(networkOperatorCode.substring(3));
                    GsmCellLocation cellLocation = (GsmCellLocation) manager.getCellLocation();
                    if (cellLocation != null) {
                        return "gsm:" + mcc + "," + mnc + "," + cellLocation.getCid() + "," + cellLocation.getLac();
                    }
                    return "";
                }
            }
        } catch (Exception e) {
            Logger2.warn("Need Location Permission (Basestation)");
        }
        return null;
    }

    public final String getCoordinates() {
        try {
            Location value = getLocation();
            if (value != null) {
                String longitude = String.valueOf(value.getLongitude());
                String latitude = String.valueOf(value.getLatitude());
                return "[" + longitude + "," + latitude + "]";
            }
        } catch (Exception e) {
            Logger2.warn("Coordinate Collect Error");
        }
        return null;
    }

    @Override
    public void clear() {
        lastLocation = null;
    }

    public final Location getLocation() {
        if (lastLocation == null) {
            if (!CcidUtil.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return null;
            }
            if (!CcidUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                return null;
            }
            Context context = SdkConfig.getInstance().getContext();
            if (context != null) {
                LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                // try providers in order: fused (API 31+), network, gps, then passive
                if (Build.VERSION.SDK_INT >= 31 && manager.isProviderEnabled(LocationManager.FUSED_PROVIDER)) {
                    lastLocation = manager.getLastKnownLocation(LocationManager.FUSED_PROVIDER);
                }
                if (lastLocation == null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    lastLocation = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                if (lastLocation == null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    lastLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (lastLocation == null) {
                    lastLocation = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                }
            }
        }
        return lastLocation;
    }

    public final String getMockStatus() {
        try {
            Location location = getLocation();
            if (location != null) {
                if (location.isFromMockProvider()) {
                    return "1";
                } else {
                    return "0";
                }
            }
        } catch (Exception e) {
            Logger2.error("is mock location collect failed");
        }
        return "0";
    }

    public final String getNearbyBaseStations() {
        try {
            Context context = SdkConfig.getInstance().getContext();
            if (context != null) {
                if (!CcidUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    return null;
                }
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                List<CellInfo> cellInfoList = manager.getAllCellInfo();
                StringBuilder sb = new StringBuilder();
                if (cellInfoList != null && !cellInfoList.isEmpty()) {
                    for (CellInfo cellInfo : cellInfoList) {
                        if (cellInfo instanceof CellInfoGsm) {
                            CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                            CellIdentityGsm cellIdentityGGsm = cellInfoGsm.getCellIdentity();
                            sb.append("gsm:");
                            sb.append(cellIdentityGGsm.getLac());
                            sb.append(',');
                            sb.append(cellIdentityGGsm.getCid());
                            sb.append(';');
                        } else if (cellInfo instanceof CellInfoCdma) {
                            CellInfoCdma cellInfoGsm = (CellInfoCdma) cellInfo;
                            CellIdentityCdma cellIdentityGGsm = cellInfoGsm.getCellIdentity();
                            sb.append("cdma:");
                            sb.append(cellIdentityGGsm.getSystemId());
                            sb.append(',');
                            sb.append(cellIdentityGGsm.getBasestationId());
                            sb.append(',');
                            sb.append(cellIdentityGGsm.getNetworkId());
                            sb.append(';');
                        } else if (cellInfo instanceof CellInfoLte) {
                            CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                            CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
                            sb.append("lte:");
                            sb.append(cellIdentityLte.getTac());
                            sb.append(',');
                            sb.append(cellIdentityLte.getPci());
                            sb.append(',');
                            sb.append(cellIdentityLte.getCi());
                            sb.append(';');
                        } else if (cellInfo instanceof CellInfoWcdma) {
                            CellInfoWcdma wcdma = (CellInfoWcdma) cellInfo;
                            CellIdentityWcdma cellIdentityWCDMA = wcdma.getCellIdentity();
                            sb.append("wcdma:");
                            sb.append(cellIdentityWCDMA.getLac());
                            sb.append(',');
                            sb.append(cellIdentityWCDMA.getCid());
                            sb.append(';');
                        } else {
                            sb.append("unknown;");
                        }
                    }
                    // drop the trailing ';'
                    return sb.substring(0, sb.length() - 1);
                }
            }
        } catch (Exception e) {
            Logger2.warn("Need Locati on Permission (NBasestation)");
        }
        return null;
    }

    public static class LocationHolder {
        public static final LocationCollector instance = new LocationCollector();
    }
}
