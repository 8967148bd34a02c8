package info.cd120.mobilenurse.data;

final class ErrorDialogProvider extends h.f.b.j_2<androidx.appcompat.app.m_2> implements h.f.a.a_2<androidx.appcompat.app.m_2> {
    final RequestDialogView view;

    ErrorDialogProvider(RequestDialogView view) {
        super(0);
        this.view = view;
    }

    /**
     * Builds the error dialog with fixed prompt text and a single confirm button that only
     * dismisses it.
     */
    @Override
    public final androidx.appcompat.app.m_2 b() {
        return new androidx.appcompat.app.m_2.a_2(this.view.getContext())
                .b("温馨提示")
                .b("确定", DismissClickListener.instance)
                .a();
    }
}
