/*
 * Holds the outcome of one permission request: its name, whether it was granted, and whether a
 * rationale should be shown. Instances are created only inside this package. They compare by
 * value, and equals and hashCode both use all three fields, so they agree.
 */
package com.example.swp.suiyiliao.library.rxpermissions;

/**
 * 权限结果封装的类.
 */
public class Permission {
    /**
     * 权限名称.
     */
    public final String name;
    /**
     * 权限是否被授权.
     */
    public final boolean granted;
    /**
     * 是否需要显示改权限.
     */
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * Defaults the rationale flag to false.
     */
    Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }

        Permission that = (Permission) o;
        if (granted != that.granted){
            return false;
        }
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale){
            return false;
        }
        // name must be non-null here and in hashCode, since both call methods on it.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31: with granted true and rationale false the result
        // is (name.hashCode() * 31 + 1) * 31.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }
}
