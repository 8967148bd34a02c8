package info.cd120.mobilenurse.common;

/**
 * A mainland mobile number: 11 digits starting with 1. A bad number is refused with a toast.
 */
public final class PhoneNumberValidator {

    private PhoneNumberValidator() {
    }

    public static boolean isValid(String phone) {
        if (phone != null && phone.matches("1\\d{10}")) {
            return true;
        }
        ToastHelper.showToast("请输入正确的手机号");
        return false;
    }
}
