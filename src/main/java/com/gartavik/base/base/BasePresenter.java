/*
 * Presenter base holding a view reference and a CompositeDisposable. clear disposes every added
 * subscription and drops the view, and the composite stays usable for new additions afterwards.
 */
package com.gartavik.base.base;

public class BasePresenter<V extends BaseIView> {
   V baseIView;
   io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

   public void addDispose(io.reactivex.disposables.Disposable disposable){
      compositeDisposable.add( disposable );
   }


	public void removeAllDispose() {
		compositeDisposable.clear();
	}

	public void clear(){
		removeAllDispose();
		if(baseIView != null) {
			baseIView = null;
		}
	}


	public V getBaseIView() {
		return baseIView;
	}
	public void setBaseIView(V baseIView) {
		this.baseIView = baseIView;
	}

}
