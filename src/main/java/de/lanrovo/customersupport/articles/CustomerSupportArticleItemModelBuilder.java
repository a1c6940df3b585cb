/*
 * Fluent setter contract for an article row model. Each method returns the builder so calls chain,
 * and id combines a text key with a number to form the row's identity.
 */
package de.lanrovo.customersupport.articles;

public interface CustomerSupportArticleItemModelBuilder {
  CustomerSupportArticleItemModelBuilder id(CharSequence key, long firstIdentifier);

  CustomerSupportArticleItemModelBuilder title(String title);

  CustomerSupportArticleItemModelBuilder url(String url);

  CustomerSupportArticleItemModelBuilder answer(String answer);

  CustomerSupportArticleItemModelBuilder itemClickListener(
      CustomerSupportArticleItemModel.OnItemClickedListener itemClickListener);
}
